/*
 * Memory boost task for the shortcut screen. After the base result handling, it adds each Integer
 * in the result list to the activity's totalSize and then shows the boost result.
 */
package apps.arcapps.cleaner.feature.gameboost;

import android.content.Context;

import apps.arcapps.cleaner.feature.memory.MemoryBoostTask;

import java.util.ArrayList;
import java.util.List;

class GameboostShortcutListScanTask extends MemoryBoostTask {

    final GameboostShortcutActivity activity;

    GameboostShortcutListScanTask(GameboostShortcutActivity activity, Context context, ArrayList processes) {
        super(context, processes);
        this.activity = activity;
    }

    @Override
    protected void onPostResult(Object result) {
        List sizes = (List) result;
        super.onPostResult(sizes);
        // Adds onto the current totalSize: sizes 10 and 20 raise it by 30.
        for (int i = 0; i < sizes.size(); i++) {
            activity.totalSize += ((Integer) sizes.get(i)).intValue();
        }

        activity.showBoostResult();
    }
}
