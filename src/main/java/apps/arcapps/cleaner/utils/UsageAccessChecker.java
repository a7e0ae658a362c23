/*
 * Checks whether this app holds the usage-stats app-op for its own uid and package. It then posts
 * the answer to the listener as a UsageAccessCallback on AppExecutor's main handler, instead of
 * calling the listener from the running thread.
 */
package apps.arcapps.cleaner.utils;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;

import apps.arcapps.cleaner.AppExecutor;
import apps.arcapps.cleaner.feature.junk.PermissionResultListener;

final class UsageAccessChecker implements Runnable {

        final Context context;
        final PermissionResultListener usageListener;

        UsageAccessChecker(Context context,PermissionResultListener usageListener){
            this.context=context;
            this.usageListener=usageListener;
        }

        @Override
        public void run() {

            // Before KitKat the method returns without posting anything, so the listener is never
            // called.
            if(Build.VERSION.SDK_INT<Build.VERSION_CODES.KITKAT)
                return;

            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(
                    Context.APP_OPS_SERVICE);
            int mode = appOpsManager.checkOpNoThrow(
                    AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(),
                    context.getPackageName());
            // Any mode other than MODE_ALLOWED, including MODE_DEFAULT, counts as not granted.
            final boolean granted =mode == AppOpsManager.MODE_ALLOWED;

            AppExecutor.getMainHandler().post(new UsageAccessCallback(this,granted));

        }
    }
