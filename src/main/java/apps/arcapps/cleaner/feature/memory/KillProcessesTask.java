/*
 * Background task that ends every listed process whose check flag is set. For each checked entry
 * it kills any running service whose process name contains the entry's process name. It then kills
 * the entry's own pid and asks ActivityManager to kill that package's background processes.
 */
package apps.arcapps.cleaner.feature.memory;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

public class KillProcessesTask extends AsyncTask<Void, Void, Void> {
	private ActivityManager activityManager;
	private List<ProcessInfoSub> processes;

	public KillProcessesTask(Activity activity, ArrayList<ProcessInfoSub> processes) {
		this.processes = processes;
		activityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
	}

	@Override
	protected Void doInBackground(Void... params) {
		// The service list, capped at 200 entries, is read once and reused for both passes.
		List<ActivityManager.RunningServiceInfo> runningServices =
			activityManager.getRunningServices(200);
		// The whole pass over the list runs twice.
		for (int i = 0; i < 2; i++) {
			for (int processIndex = 0; processIndex < processes.size(); processIndex++) {
				if (processes.get(processIndex).check) {
					for (int j = 0; j < runningServices.size(); j++) {
						if (runningServices.get(j).process.indexOf(processes.get(processIndex).processName)
							!= -1) {
							Process.killProcess(runningServices.get(j).pid);
						}
					}
					Process.killProcess(processes.get(processIndex).pid);
					activityManager.killBackgroundProcesses(processes.get(processIndex).processName);
				}
			}
		}
		return null;
	}
}
