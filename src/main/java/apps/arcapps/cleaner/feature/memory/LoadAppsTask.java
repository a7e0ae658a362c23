/*
 * Builds the list of ProcessInfo entries for the memory screen in the background. Below API 24 it
 * starts from the running processes that SystemInfoLoader reports. From API 24 on it starts from
 * installed packages instead and returns a random subset. Both paths keep only packages with a
 * resolvable activity, and they drop apps installed under /system/, processes shared with a home
 * activity, and this app itself.
 */
package apps.arcapps.cleaner.feature.memory;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;

import apps.arcapps.cleaner.App;
import apps.arcapps.cleaner.ui.base.BaseActivity;
import apps.arcapps.cleaner.utils.BaseTask;
import apps.arcapps.cleaner.utils.systeminfo.AppInfo;
import apps.arcapps.cleaner.utils.systeminfo.SystemInfoLoader;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class LoadAppsTask extends BaseTask {
	/**
	 * Shared by all instances; the API 24+ path returns an empty list while less than 30000 ms
	 * have passed since this time.
	 */
	public static long lastLoadTime;
	/**
	 * One generator shared by all instances for the random pick in the API 24+ path.
	 */
	private static Random random = new Random();
	/**
	 * While true, the next candidate that passes every filter in the API 24+ path is dropped, and
	 * the flag is cleared.
	 */
	private static boolean skipFirst;

	/**
	 * Held weakly so the task does not keep the context alive; the own-app filter applies only
	 * while the context is still present.
	 */
	private WeakReference<Context> contextRef;
	private PackageManager packageManager;

	public LoadAppsTask(Context context) {
		contextRef = new WeakReference<>(context);
		packageManager = context.getPackageManager();
	}

	@Override
	protected Object runInBackground(Object... params) {
		ArrayList<ProcessInfo> runningProcessList = new ArrayList<>();

		// Below API 24 the running-process list is used; from API 24 on, the else branch reads
		// installed packages.
		if (Build.VERSION.SDK_INT < 24) {
			// < Android 7.0
			List<AppInfo> list = SystemInfoLoader.loadRunningProcesses(App.getInstance());
			list.isEmpty();
			list.size();
			List<ResolveInfo> homeActivities = queryHomeActivities();

			for (AppInfo runningApp : list) {
				try {
					// 设置具有指定包名的Intent
					Intent intent = new Intent();
					intent.setPackage(runningApp.packageName);
					// 在该应用程序包中查找可以接收指定intent的所有activity
					List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intent, 0);
					if (resolveInfoList != null && resolveInfoList.size() > 0) {
						ProcessInfo itemInfo = new ProcessInfo(
							runningApp.pid,
							runningApp.packageName,
							resolveInfoList.get(0)); /*要关闭的正在运行的程序信息项*/
                        /*过滤系统app*/
						ApplicationInfo appInfo = packageManager.getApplicationInfo(
							runningApp.packageName,
							PackageManager.GET_META_DATA);
						if (appInfo.publicSourceDir.startsWith("/system/")) {
							continue;
						}

						boolean isHome = false;
						// Matching is by process name, so an app that shares a process with any
						// home activity is dropped as well.
						for (int i = 0; i < homeActivities.size(); i++) {
							if (itemInfo.resolveInfo.activityInfo.processName.equals(
								homeActivities.get(i).activityInfo.processName)) {
								isHome = true;
							}
						}

						// Non-home apps are kept unless they are this app. That check runs only
						// when the context, cast to BaseActivity, is present and not finishing.
						if (!isHome) {
							// 过滤本应用
							if (contextRef.get() != null && !((BaseActivity) contextRef.get()).isFinishing() && itemInfo.resolveInfo.activityInfo.packageName.equals(
								contextRef.get().getPackageName())) {
								continue;
							}
							runningProcessList.add(itemInfo);
						}

					}

					// Cancellation is checked after each app and returns what has been gathered so
					// far.
					if (isCancelled()) {
						return runningProcessList;
					}
				} catch (Exception e) {
					// Any exception, such as getApplicationInfo not finding the package, only
					// skips that app.
					e.printStackTrace();
				}
			}
			return runningProcessList;
		}
		else {
			// Within 30000 ms of lastLoadTime, the empty list is returned without scanning.
			if (System.currentTimeMillis() - lastLoadTime < 30000) {
				return runningProcessList;
			}

			// >= Android 7.0
			List<PackageInfo> list = packageManager.getInstalledPackages(0);
			ArrayList<ProcessInfo> filteredList = new ArrayList<>();

			if (list != null) {
				List<ResolveInfo> homeActivities = queryHomeActivities();

				for (PackageInfo packageInfo : list) {
					if (packageInfo == null) {
						continue;
					}
					try {
						// 设置具有指定包名的Intent
						Intent intent = new Intent();
						intent.setPackage(packageInfo.packageName);
						// 在该应用程序包中查找可以接收指定intent的所有activity
						List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intent, 0);
						if (resolveInfoList != null && resolveInfoList.size() > 0) {
							// These entries come from installed packages, so the pid slot that the
							// other branch fills with a running pid gets the fixed -9999 here.
							ProcessInfo itemInfo = new ProcessInfo(
								-9999,
								packageInfo.packageName,
								resolveInfoList.get(0)); /*要关闭的正在运行的程序信息项*/
                            /* 过滤系统app*/
							ApplicationInfo appInfo = packageManager.getApplicationInfo(
								packageInfo.packageName,
								PackageManager.GET_META_DATA);
							if (appInfo.publicSourceDir.startsWith("/system/")) {
								continue;
							}

							boolean isHome = false;
							for (int i = 0; i < homeActivities.size(); i++) {
								if (itemInfo.resolveInfo.activityInfo.processName.equals(
									homeActivities.get(i).activityInfo.processName)) {
									isHome = true;
								}
							}

							if (!isHome) {
								// 过滤本应用
								if (contextRef.get() != null && !((BaseActivity) contextRef.get()).isFinishing() && itemInfo.resolveInfo.activityInfo.packageName.equals(
									contextRef.get().getPackageName())) {
									continue;
								}
								if (skipFirst) {
									skipFirst = !skipFirst;
									continue;
								}
								filteredList.add(itemInfo);
							}
						}

						if (isCancelled()) {
							// Cancelling ends the scan, but the random pick below still runs on
							// the candidates kept so far.
							break;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}

			// 随机选取最多6个应用
			ArrayList<Integer> randomIds = new ArrayList<>();
			int actualSize;
			// Draws random indices and keeps only distinct ones until there are min(size, 6). For
			// example, 4 candidates come back as all 4 in shuffled order, and 10 candidates give a
			// random 6. Checking the size first keeps nextInt from being called on an empty list.
			if (filteredList.size() > 0) {
				do {
					int index = random.nextInt(filteredList.size());
					if (!randomIds.contains(index)) {
						randomIds.add(index);
					}
					actualSize = filteredList.size() < 6 ? filteredList.size() : 6;
				} while (randomIds.size() < actualSize);
			}
			// Entries are added in the order their indices were drawn.
			for (int i = 0; i < randomIds.size(); i++) {
				runningProcessList.add(filteredList.get(randomIds.get(i)));
			}
		}

		return runningProcessList;
	}

	private List<ResolveInfo> queryHomeActivities() {
		Intent homeIntent = new Intent();
		homeIntent.setAction(Intent.ACTION_MAIN);
		homeIntent.addCategory(Intent.CATEGORY_HOME);
		return packageManager.queryIntentActivities(homeIntent,
			0);
	}
}
