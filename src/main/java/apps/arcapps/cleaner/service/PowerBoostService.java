/*
 * Accessibility service that drives the system settings screen while the force-stop manager is
 * running. On each window change it clicks the settings app's force-stop button. For dialogs it
 * hands off to a delayed DialogClickTask that clicks the confirming button. Button labels are read
 * from the settings app's own string resources, with view ids as a fallback.
 */
package apps.arcapps.cleaner.service;

import android.accessibilityservice.AccessibilityService;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityRecordCompat;

import apps.arcapps.cleaner.feature.powerboost.ForceStopManager;

import java.util.List;

public class PowerBoostService extends AccessibilityService {

    /**
     * Package-private so that DialogClickTask can tell the manager to skip the current app.
     */
    ForceStopManager boostManager = ForceStopManager.getInstance();
    private Handler handler = new Handler();
    private Runnable dialogTask;

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        if (AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED == event.getEventType() && boostManager.isRunning()) {
            AccessibilityRecordCompat record = new AccessibilityRecordCompat(event);
            AccessibilityNodeInfoCompat nodeInfo = record.getSource();
            if (nodeInfo == null) {
                return;
            }

            String className = event.getClassName().toString();
            // Only the newest dialog within one second gets clicked: any pending task is removed
            // before a new one is posted with the latest node.
            if (className.contains("Dialog")) {
                handler.removeCallbacks(dialogTask);
                dialogTask = new DialogClickTask(this, nodeInfo);
                handler.postDelayed(dialogTask, 1000);
                return;
            }

            List<AccessibilityNodeInfoCompat> list = null;

            // Lookups run in order until one finds a node: settings string "force_stop", then
            // "common_force_stop", then the settings button id, which is right_button on
            // Marshmallow and later and left_button before.
            String label = getSettingsString("force_stop");
            if (label != null) {
                list = nodeInfo.findAccessibilityNodeInfosByText(label);
            }
            if (list == null || list.size() < 1) {
                label = getSettingsString("common_force_stop");
                if (label != null) {
                    list = nodeInfo.findAccessibilityNodeInfosByText(label);
                }
            }
            if (list == null || list.size() < 1) {
                if (Build.VERSION_CODES.M <= Build.VERSION.SDK_INT) {
                    list = nodeInfo.findAccessibilityNodeInfosByViewId("com.android.settings:id/right_button");
                } else {
                    list = nodeInfo.findAccessibilityNodeInfosByViewId("com.android.settings:id/left_button");
                }
            }
            if (list != null && list.size() > 0) {
                AccessibilityNodeInfoCompat buttonNodeInfo = list.get(0);
                buttonNodeInfo.performAction(AccessibilityNodeInfoCompat.ACTION_CLICK);
            }
        }
    }

    @Override
    public void onInterrupt() {
        ForceStopManager.getInstance().shutdown();
    }

    /**
     * Resolves a string by name from the settings app's resources. Returns null when that package
     * can't be loaded or has no such string, because getIdentifier then gives 0 and getString(0)
     * throws Resources.NotFoundException.
     */
    final String getSettingsString(String key) {
        String settingsPackage = "com.android.settings";
        try {
            Context context = createPackageContext(settingsPackage, Context.CONTEXT_IGNORE_SECURITY);
            if (null != context) {
                Resources res = context.getResources();
                int strId = res.getIdentifier(key, "string", settingsPackage);
                return res.getString(strId);
            }
        } catch (PackageManager.NameNotFoundException e) {

        } catch (Resources.NotFoundException e) {

        }
        return null;
    }
}
