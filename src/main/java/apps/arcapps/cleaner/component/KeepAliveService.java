package apps.arcapps.cleaner.component;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * A started service that does no work of its own: while it runs, the app's process is kept, and
 * the system restarts it after killing it. DataUpdateService starts it.
 */
public class KeepAliveService extends Service {

    public static void start(Context context) {
        context.startService(new Intent(context, KeepAliveService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // After a kill, the system recreates the service and may call this again with a null
        // intent, which is never read here.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
