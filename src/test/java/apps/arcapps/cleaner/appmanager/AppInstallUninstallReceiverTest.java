package apps.arcapps.cleaner.appmanager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import apps.arcapps.cleaner.data.repo.AppRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The package broadcasts, delivered to the manifest's AppInstallUninstallReceiver, keep the app
 * table in step with installs and uninstalls.
 */
@RunWith(RobolectricTestRunner.class)
public class AppInstallUninstallReceiverTest {

    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Fresh database singletons, so rows from an earlier test do not count toward the sizes
        // asserted here.
        AppManagerTestSupport.resetDatabaseSingletons();
    }

    @Test
    public void packageBroadcastsKeepTheAppTableCurrent() throws Exception {
        AppRepository repository = AppRepository.getInstance(context);
        // The package is on the device before the added broadcast, as it is when the system sends
        // one.
        AppManagerTestSupport.install(context, "com.example.delta", "Delta", false, 1, false);
        deliver(packageIntent(Intent.ACTION_PACKAGE_ADDED, false));
        assertEquals("Delta", repository.getUserApps().get(0).getLabel());

        // The removal half of an update keeps the row; an uninstall drops it.
        deliver(packageIntent(Intent.ACTION_PACKAGE_REMOVED, true));
        assertEquals(1, repository.getUserApps().size());
        deliver(packageIntent(Intent.ACTION_PACKAGE_REMOVED, false));
        assertEquals(0, repository.getUserApps().size());
    }

    /**
     * Robolectric registers the manifest's receivers without their data scheme, so a package:
     * broadcast would match none; the manifest's receiver for it is run as the system runs it.
     */
    private void deliver(Intent intent) throws Exception {
        // Each manifest receiver matching the action gets the intent, in the order the package
        // manager lists them.
        for (ResolveInfo info : context.getPackageManager().queryBroadcastReceivers(intent, 0)) {
            ((BroadcastReceiver) Class.forName(info.activityInfo.name).newInstance()).onReceive(context, intent);
        }
        // Runs whatever the receivers posted to the main looper before the table is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent packageIntent(String action, boolean replacing) {
        Intent intent = new Intent(action, Uri.parse("package:com.example.delta"));
        // A uid goes with the broadcast, as it does with the system's own.
        intent.putExtra(Intent.EXTRA_UID, 10123);
        // True marks the removal that is one half of an update; false marks a real uninstall.
        intent.putExtra(Intent.EXTRA_REPLACING, replacing);
        return intent;
    }
}
