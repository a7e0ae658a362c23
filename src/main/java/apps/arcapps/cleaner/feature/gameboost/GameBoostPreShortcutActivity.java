/*
 * Entry screen for the game-boost home-screen shortcut. It shows a layout, and on every resume it
 * opens the shortcut boost screen in a new task and closes itself.
 */
package apps.arcapps.cleaner.feature.gameboost;

import android.content.Intent;
import android.os.Bundle;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.ui.base.BaseActivity;

public class GameBoostPreShortcutActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_game_boost_pre);
	}

	@Override
	protected void onResume() {
		super.onResume();

		Intent intent = new Intent(this, GameboostShortcutActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);

		finish();
	}
}
