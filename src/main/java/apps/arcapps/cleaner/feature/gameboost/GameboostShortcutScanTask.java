/*
 * App-loading task for the shortcut screen. After the base result handling, it passes the loaded
 * process list, as an ArrayList, to the static startMemoryBoost together with the activity.
 */
package apps.arcapps.cleaner.feature.gameboost;

import android.content.Context;

import apps.arcapps.cleaner.feature.memory.LoadAppsTask;

import java.util.ArrayList;

class GameboostShortcutScanTask extends LoadAppsTask {

    final GameboostShortcutActivity activity;

    GameboostShortcutScanTask(GameboostShortcutActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onPostResult(Object result) {
        ArrayList processes = (ArrayList) result;
        super.onPostResult(processes);
        GameboostShortcutActivity.startMemoryBoost(activity, processes);
    }
}
