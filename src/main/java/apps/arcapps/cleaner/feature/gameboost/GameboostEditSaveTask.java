package apps.arcapps.cleaner.feature.gameboost;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.OperationApplicationException;
import android.os.RemoteException;

import apps.arcapps.cleaner.data.database.GameBooster;
import apps.arcapps.cleaner.feature.appmanager.AppInfo;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Writes every adapter item back to the provider in one batch; it does blocking provider I/O.
 */
class GameboostEditSaveTask implements Runnable {

    final GameboostEditActivity activity;

    GameboostEditSaveTask(GameboostEditActivity gameboosteditactivity) {
        activity = gameboosteditactivity;
    }

    @Override
    public void run() {
        ArrayList arraylist = ((GameboostEditAdapter) activity.mListView.getAdapter()).getItems();
        ContentResolver contentresolver = activity.getContentResolver();
        ArrayList arraylist1 = new ArrayList();
        Iterator iterator = arraylist.iterator();
        // One update operation per item, keyed by its package URI; the update creates no missing
        // rows.
        do {
            if (!iterator.hasNext()) {
                break;
            }
            AppInfo appinfo = (AppInfo) iterator.next();
            arraylist1.add(ContentProviderOperation.newUpdate(GameBooster.getPackageUri(appinfo.packageName)).withValues(GameBooster.toContentValues(appinfo)).build());
        } while (true);
        // An empty list sends no batch at all.
        if (arraylist1.size() > 0) {
            try {
                // Provider and batch errors are only logged, so a failed save gives the user no
                // sign of it.
                contentresolver.applyBatch("com.cylerex.cleaner.data.provider", arraylist1);
            } catch (RemoteException remoteexception) {
                remoteexception.printStackTrace();
            } catch (OperationApplicationException operationapplicationexception) {
                operationapplicationexception.printStackTrace();
            }
        }
    }
}
