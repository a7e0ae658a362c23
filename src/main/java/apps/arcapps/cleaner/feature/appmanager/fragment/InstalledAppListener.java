/*
 * Keeps the installed-apps list in step with repository change events. Removals are queued as
 * RemoveAppRunnable. Inserts and updates of user apps first have their size loaded by
 * AppSizeLoader, then reach the adapter through InsertedAppSizeListener or UpdatedAppSizeListener.
 */
package apps.arcapps.cleaner.feature.appmanager.fragment;

import android.os.Handler;

import apps.arcapps.cleaner.data.repo.AppGroup;
import apps.arcapps.cleaner.data.repo.AppListener;
import apps.arcapps.cleaner.feature.appmanager.AppItem;
import apps.arcapps.cleaner.feature.appmanager.AppSizeLoader;
import apps.arcapps.cleaner.log.AppLog;

class InstalledAppListener implements AppListener {
    final InstalledFragment fragment;

    InstalledAppListener(InstalledFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAppRemoved(String packageName) {
        AppLog.debug("InstalledFragment","onAppRemoved...%s", packageName);
        // The no-argument Handler binds to the calling thread's looper, so the removal runs later
        // on that same thread; removals are not filtered by group.
        new Handler().post(new RemoveAppRunnable(this, packageName));
    }

    @Override
    public void onAppInserted(apps.arcapps.cleaner.data.repo.AppItem item) {
        AppLog.debug("InstalledFragment","onAppAdded...");
        if (AppGroup.USER.equals(item.getGroup())) {
            final AppItem app = AppItem.fromRepo(item, fragment.packageManager);
            // The item is added only after its size arrives, in InsertedAppSizeListener.
            AppSizeLoader.loadPackageSize(fragment.packageManager, app.packageName, new InsertedAppSizeListener(this, app));
        }
    }

    @Override
    public void onAppUpdated(apps.arcapps.cleaner.data.repo.AppItem item) {
        AppLog.debug("InstalledFragment","onAppUpdated...%s", item.getLabel());
        // Apps outside the USER group are ignored, so preinstalled updates never touch this list.
        if (AppGroup.USER.equals(item.getGroup())) {
            final AppItem app = AppItem.fromRepo(item, fragment.packageManager);
            AppSizeLoader.loadPackageSize(fragment.packageManager, app.packageName, new UpdatedAppSizeListener(this, app));
        }
    }

}
