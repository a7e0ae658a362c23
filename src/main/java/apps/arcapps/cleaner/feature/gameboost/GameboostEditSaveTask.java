/*
 * Saves the edit list through the content provider. Every adapter item, cast to AppInfo, becomes
 * an update on its package URI with values from GameBooster.toContentValues. All the updates are
 * then applied in one batch.
 */
package apps.arcapps.cleaner.feature.gameboost;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.OperationApplicationException;
import android.os.RemoteException;

import apps.arcapps.cleaner.data.database.GameBooster;
import apps.arcapps.cleaner.feature.appmanager.AppInfo;

import java.util.ArrayList;
import java.util.Iterator;

class GameboostEditSaveTask implements Runnable {

    final GameboostEditActivity activity;

    GameboostEditSaveTask(GameboostEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ArrayList items = ((GameboostEditAdapter) activity.mListView.getAdapter()).getItems();
        ContentResolver contentResolver = activity.getContentResolver();
        ArrayList operations = new ArrayList();
        Iterator iterator = items.iterator();
        do {
            if (!iterator.hasNext()) {
                break;
            }
            AppInfo appInfo = (AppInfo) iterator.next();
            operations.add(ContentProviderOperation.newUpdate(GameBooster.getPackageUri(appInfo.packageName)).withValues(GameBooster.toContentValues(appInfo)).build());
        } while (true);
        // An empty list sends no batch. A RemoteException or OperationApplicationException is
        // printed and dropped, so run returns normally and the caller gets no sign of it.
        if (operations.size() > 0) {
            try {
                // applyBatch runs the operations in list order under this authority.
                contentResolver.applyBatch("com.cylerex.cleaner.data.provider", operations);
            } catch (RemoteException e) {
                e.printStackTrace();
            } catch (OperationApplicationException e) {
                e.printStackTrace();
            }
        }
    }
}
