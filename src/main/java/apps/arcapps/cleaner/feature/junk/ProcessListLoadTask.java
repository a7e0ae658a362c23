package apps.arcapps.cleaner.feature.junk;

import android.content.Context;

import apps.arcapps.cleaner.feature.memory.MemoryBoostTask;
import apps.arcapps.cleaner.feature.memory.ProcessInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Process loading that hands results to the activity whether cancelled or finished.
 */
class ProcessListLoadTask extends MemoryBoostTask {
    final JunkActivity activity;
    final ArrayList list;

    ProcessListLoadTask(JunkActivity paramJunkActivity, Context paramContext,
                        ArrayList paramArrayList1, ArrayList paramArrayList2)
    {
      super(paramContext, paramArrayList1);
      activity = paramJunkActivity;
      list = paramArrayList2;
    }

    @Override
    protected void onCancelledResult(Object paramObject)
    {
        // Cancelled and finished results are handled alike, with the list passed at construction.
        activity.addMemoryBoostSizes(list, (List<Integer>) paramObject);
    }

    @Override
    protected void onPostResult(Object paramObject)
    {
        activity.addMemoryBoostSizes(list, (List<Integer>) paramObject);
    }
}
