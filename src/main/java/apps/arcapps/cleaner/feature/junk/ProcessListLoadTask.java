/*
 * Runs MemoryBoostTask over the given processes and passes its result, cast to a list of integers,
 * to activity.addMemoryBoostSizes together with processInfos. A normal finish and a cancellation
 * take the same path, so the memory section is completed either way.
 */
package apps.arcapps.cleaner.feature.junk;

import android.content.Context;

import apps.arcapps.cleaner.feature.memory.MemoryBoostTask;
import apps.arcapps.cleaner.feature.memory.ProcessInfo;

import java.util.ArrayList;
import java.util.List;

class ProcessListLoadTask extends MemoryBoostTask {
    final JunkActivity activity;
    final ArrayList processInfos;

    ProcessListLoadTask(JunkActivity activity, Context context,
                        ArrayList processes, ArrayList processInfos)
    {
      super(context, processes);
      this.activity = activity;
      this.processInfos = processInfos;
    }

    @Override
    protected void onCancelledResult(Object sizes)
    {
        activity.addMemoryBoostSizes(processInfos, (List<Integer>) sizes);
    }

    @Override
    protected void onPostResult(Object sizes)
    {
        activity.addMemoryBoostSizes(processInfos, (List<Integer>) sizes);
    }
}
