package apps.arcapps.cleaner.feature.gameboost;

import android.content.Context;

import apps.arcapps.cleaner.feature.memory.LoadAppsTask;

import java.util.ArrayList;

/**
 * App scan for the shortcut screen; the scan result is passed back to the activity.
 */
class GameboostShortcutScanTask extends LoadAppsTask {

    final GameboostShortcutActivity activity;

    GameboostShortcutScanTask(GameboostShortcutActivity gameboostshortcutactivity, Context context) {
        super(context);
        activity = gameboostshortcutactivity;
    }

    @Override
    protected void onPostResult(Object obj) {
        ArrayList arraylist = (ArrayList) obj;
        // The base handling runs before the activity gets the list.
        super.onPostResult(arraylist);
        GameboostShortcutActivity.startMemoryBoost(activity, arraylist);
    }
}
