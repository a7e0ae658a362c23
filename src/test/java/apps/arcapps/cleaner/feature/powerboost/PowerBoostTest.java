/*
 * Robolectric tests of the power boost. PowerBoostActivity lists launchable apps and starts
 * PowerBoostCleanActivity, whose work opens an App-info screen for each selected app.
 * PowerBoostService receives window events from those screens and clicks Force stop and then OK.
 * Each App-info screen is played by a plain Activity with a Force stop button whose OK records the
 * package. setUp builds and installs a Settings resource apk with aapt so the service can read its
 * labels. The other tests cover the prompt shown when this app's accessibility service is off, and
 * the service ignoring Settings when no boost is running.
 */
package apps.arcapps.cleaner.feature.powerboost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.Waiting;
import apps.arcapps.cleaner.ignore.RepoExcludedPackages;
import apps.arcapps.cleaner.service.PowerBoostService;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The fixed screen size gives the views real positions and heights for the layout checks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class PowerBoostTest {
    /**
     * aapt writes its build into this folder, which is removed after each test.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    /** Packages whose force stop was confirmed on the Settings stand-in. */
    private final List<String> stoppedPackages = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Accessibility reads only windows that are shown.
        System.setProperty("robolectric.areWindowsMarkedVisible", "true");
        // aapt must be on the PATH and exit with 0, or setUp fails.
        installSettings();
    }

    @After
    public void tearDown() {
        // The system property would otherwise stay set for the other test classes in the same JVM.
        System.clearProperty("robolectric.areWindowsMarkedVisible");
    }

    @Test
    public void boostStopsTheTwoSelectedAppsThroughSettings() throws Exception {
        install("com.example.mail", "Mail");
        install("com.example.game", "Game");
        install("com.example.notes", "Notes");
        // Notes is ignored, so it is listed but left unchecked.
        RepoExcludedPackages.getInstance(app).updatePackages(Collections.singleton("com.example.notes"));
        RunningAppLoader.lastScanTimeMillis = 0;
        Settings.Secure.putInt(app.getContentResolver(), "accessibility_enabled", 1);
        // The value is a list of flattened component names joined by ':'; this app's
        // PowerBoostService is the second entry.
        Settings.Secure.putString(app.getContentResolver(), "enabled_accessibility_services",
                "com.example.reader/com.example.reader.Service:" + app.getPackageName() + "/" + PowerBoostService.class.getName());
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_SETTINGS);
        // The service is created after the settings are written, so it starts while already listed
        // as enabled.
        PowerBoostService service = Robolectric.setupService(PowerBoostService.class);

        final PowerBoostActivity activity = Robolectric.buildActivity(PowerBoostActivity.class).setup().get();
        // The list holds all three apps, including the ignored one.
        Waiting.until(() -> activity.appAdapter.getItemCount() == 3, Duration.ofMillis(20));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The ignored app is listed unchecked.
        assertEquals("2", activity.selectedAppCountTextView.getText().toString());
        assertTrue(activity.actionRevealButton.isRevealed());

        activity.actionRevealButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(PowerBoostCleanActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<PowerBoostCleanActivity> controller =
                Robolectric.buildActivity(PowerBoostCleanActivity.class, next).setup();
        PowerBoostCleanActivity clean = controller.get();

        // The loop runs once per selected app, and each pass waits for the next App-info intent.
        for (int i = 0; i < 2; i++) {
            openAppInfoForTheService(service);
        }
        Waiting.until(() -> clean.memoryCleanTitle.getVisibility() == View.VISIBLE, Duration.ofMillis(20));
        // The apps are stopped one at a time, in list order, mail before game.
        assertEquals(Arrays.asList("com.example.mail", "com.example.game"), stoppedPackages);
        // The title is formatted with the count of stopped apps, 2.
        assertEquals(app.getString(R.string.title_background_clean_power, 2), clean.titleTextView.getText().toString());
        // The suggestion cards start below the freed amount.
        View firstCard = Waiting.firstSuggestionCard(clean);
        int[] amount = new int[2];
        int[] card = new int[2];
        clean.amountTextView.getLocationInWindow(amount);
        firstCard.getLocationInWindow(card);
        // getLocationInWindow fills [x, y], so the check is that the bottom of the amount is no
        // lower than the top of the card: an amount at y=100 with height 40 needs the card at y
        // 140 or more.
        assertTrue(amount[1] + clean.amountTextView.getHeight() <= card[1]);

        // Turned, the screen shows the same result, with one set of cards below the amount.
        PowerBoostCleanActivity turned = controller.recreate().get();
        assertEquals(View.VISIBLE, turned.memoryCleanTitle.getVisibility());
        assertEquals(clean.titleTextView.getText().toString(), turned.titleTextView.getText().toString());
        firstCard = Waiting.firstSuggestionCard(turned);
        // After the rebuild exactly one fragment is held, so the suggestions are not added twice.
        assertEquals(1, turned.getSupportFragmentManager().getFragments().size());
        turned.amountTextView.getLocationInWindow(amount);
        firstCard.getLocationInWindow(card);
        // The same layout check as above, now on the rebuilt screen.
        assertTrue(amount[1] + turned.amountTextView.getHeight() <= card[1]);
    }

    @Test
    public void withOnlyAnotherAppsServiceOnTheBoostAsksForItsOwn() throws Exception {
        install("com.example.mail", "Mail");
        RunningAppLoader.lastScanTimeMillis = 0;
        ActivityController<PowerBoostActivity> controller = Robolectric.buildActivity(PowerBoostActivity.class).setup();
        final PowerBoostActivity activity = controller.get();
        Waiting.until(() -> activity.appAdapter.getItemCount() == 1, Duration.ofMillis(20));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // Accessibility never turned on: the boost asks for it too.
        activity.actionRevealButton.performClick();
        // The first dialog, shown while accessibility is off, is dismissed without acting on it.
        ShadowDialog.getLatestDialog().dismiss();
        Settings.Secure.putInt(app.getContentResolver(), "accessibility_enabled", 1);
        // Accessibility is now on, but the only enabled service belongs to another package.
        Settings.Secure.putString(app.getContentResolver(), "enabled_accessibility_services",
                "com.example.reader/com.example.reader.ReaderService");
        activity.actionRevealButton.performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals("android.settings.ACCESSIBILITY_SETTINGS", shadowOf(app).getNextStartedActivity().getAction());
        // The settings screen is the only thing started, so no boost began.
        assertNull(shadowOf(app).getNextStartedActivity());

        // Back from Settings, a tap on the app still updates the count.
        controller.pause().stop().restart().start().resume();
        Waiting.until(() -> activity.recyclerView.getChildCount() == 1, Duration.ofMillis(20));
        activity.recyclerView.getChildAt(0).performClick();
        // The tap unchecks the single app, so the count falls to 0.
        assertEquals("0", activity.selectedAppCountTextView.getText().toString());
    }

    @Test
    public void withoutABoostRunningTheServiceLeavesSettingsAlone() throws Exception {
        PowerBoostService service = Robolectric.setupService(PowerBoostService.class);
        Activity settings = Robolectric.buildActivity(Activity.class).setup().get();
        Button forceStop = appInfoScreen(settings, "com.example.mail");

        // An App-info window event arrives while no boost has been started.
        service.onAccessibilityEvent(windowShown("com.android.settings.SubSettings", forceStop.getRootView()));

        // No confirm dialog means the service did not press Force stop.
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** The worker opens an App-info screen: Settings shows it and tells the service, as it would. */
    private void openAppInfoForTheService(PowerBoostService service) throws Exception {
        Waiting.until(() -> {
            // peekNextStartedActivity leaves the intent queued until it is known to be an App-info
            // intent.
            Intent intent = shadowOf(app).peekNextStartedActivity();
            return intent != null && Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(intent.getAction());
        }, Duration.ofMillis(20));
        Intent appInfo = shadowOf(app).getNextStartedActivity();
        Activity settings = Robolectric.buildActivity(Activity.class, appInfo).setup().get();
        // The package comes from the scheme-specific part of the data URI:
        // "package:com.example.mail" gives "com.example.mail".
        Button forceStop = appInfoScreen(settings, appInfo.getData().getSchemeSpecificPart());
        // The class name matches the one that Settings' SubSettings windows report.
        service.onAccessibilityEvent(windowShown("com.android.settings.SubSettings", forceStop.getRootView()));
        // Idling lets the service's click on Force stop open the confirm dialog.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's window event is what lets the service find and press OK.
        service.onAccessibilityEvent(windowShown("android.app.AlertDialog", confirm.getWindow().getDecorView()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The dialog is closed at this point; the package list is checked by the caller.
        assertFalse(confirm.isShowing());
        // Finishing the screen keeps it from lingering behind the next one.
        settings.finish();
    }

    /** Settings' App-info screen: "Force stop" asks to confirm, and OK stops the app. */
    private Button appInfoScreen(final Activity settings, final String packageName) {
        Button forceStop = new Button(settings);
        // The button text matches the force_stop label in the Settings apk built by
        // installSettings.
        forceStop.setText("Force stop");
        forceStop.setOnClickListener(v -> new AlertDialog.Builder(settings)
                .setMessage("The app may misbehave if you stop it.")
                .setPositiveButton("OK", (dialog, which) -> stoppedPackages.add(packageName))
                .setNegativeButton("Cancel", null)
                .show());
        settings.setContentView(forceStop);
        shadowOf(Looper.getMainLooper()).idle();
        return forceStop;
    }

    private static AccessibilityEvent windowShown(String className, View root) {
        // The node covers the root view, and enabling queries from the app process lets the
        // service walk its children within this process.
        AccessibilityNodeInfo node = root.createAccessibilityNodeInfo();
        node.setQueryFromAppProcessEnabled(root, true);
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setClassName(className);
        // The event's source is set through the shadow, since the node is not tied to a real
        // window.
        shadowOf(event).setSourceNode(node);
        return event;
    }

    /**
     * The Settings app's package: its "force_stop" and "dlg_ok" labels, which the service reads,
     * in a resource apk built with aapt as the build builds the app's.
     */
    private void installSettings() throws Exception {
        File dir = temp.newFolder("settings");
        Files.write(new File(dir, "AndroidManifest.xml").toPath(),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"com.android.settings\" />"
                        .getBytes(StandardCharsets.UTF_8));
        File values = new File(dir, "res/values");
        values.mkdirs();
        // These are the two labels the service reads, force_stop and dlg_ok.
        Files.write(new File(values, "strings.xml").toPath(), ("<resources>"
                + "<string name=\"force_stop\">Force stop</string><string name=\"dlg_ok\">OK</string>"
                + "</resources>").getBytes(StandardCharsets.UTF_8));
        File apk = new File(dir, "settings.apk");
        // aapt runs in dir, so the relative manifest and res paths resolve there, and its output
        // goes to the test's console.
        Process aapt = new ProcessBuilder("aapt", "package", "-f", "-M", "AndroidManifest.xml", "-S", "res",
                "-F", apk.getPath()).directory(dir).inheritIO().start();
        assertEquals(0, aapt.waitFor());
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = "com.android.settings";
        packageInfo.applicationInfo = new ApplicationInfo();
        packageInfo.applicationInfo.packageName = "com.android.settings";
        // Both source paths point at the built apk, which lets the package's resources be loaded
        // from it.
        packageInfo.applicationInfo.sourceDir = apk.getPath();
        packageInfo.applicationInfo.publicSourceDir = apk.getPath();
        shadowOf(app.getPackageManager()).installPackage(packageInfo);
    }

    /**
     * The app is registered with a label and a ColorDrawable icon, and it resolves for MAIN with
     * CATEGORY_LAUNCHER, so launcher queries list it.
     */
    private void install(String packageName, String label) {
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        packageInfo.applicationInfo = new ApplicationInfo();
        packageInfo.applicationInfo.packageName = packageName;
        packageInfo.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(packageInfo);
        shadowOf(app.getPackageManager()).setApplicationIcon(packageName, new ColorDrawable());
        ResolveInfo resolveInfo = new ResolveInfo();
        resolveInfo.activityInfo = new ActivityInfo();
        resolveInfo.activityInfo.packageName = packageName;
        resolveInfo.activityInfo.name = packageName + ".Main";
        resolveInfo.activityInfo.applicationInfo = packageInfo.applicationInfo;
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), resolveInfo);
    }
}
