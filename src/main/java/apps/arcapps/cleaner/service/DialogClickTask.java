/*
 * Clicks the confirming button of a dialog that PowerBoostService met while the force-stop manager
 * was running, and reports a successful click back to that manager.
 */
package apps.arcapps.cleaner.service;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import java.util.List;

class DialogClickTask implements Runnable {

    final PowerBoostService service;
    final AccessibilityNodeInfoCompat node;

    DialogClickTask(PowerBoostService service, AccessibilityNodeInfoCompat node) {
        this.service = service;
        this.node = node;
    }

    @Override
    public void run() {
        List<AccessibilityNodeInfoCompat> list = null;

        // Candidates are tried in order: the settings app's "dlg_ok" string, then its "yes"
        // string, then the platform positive-button id; each later lookup runs only if the earlier
        // ones found nothing.
        String label = service.getSettingsString("dlg_ok");
        if (label != null) {
            list = node.findAccessibilityNodeInfosByText(label);
        }
        if (list == null || list.size() < 1) {
            label = service.getSettingsString("yes");
            if (label != null) {
                list = node.findAccessibilityNodeInfosByText(label);
            }
        }
        if (list == null || list.size() < 1) {
            list = node.findAccessibilityNodeInfosByViewId("android:id/button1");
        }
        if (list != null && list.size() > 0) {
            AccessibilityNodeInfoCompat buttonNodeInfo = list.get(0);
            // The manager moves past the current app only when the click was actually performed.
            if (buttonNodeInfo.performAction(AccessibilityNodeInfoCompat.ACTION_CLICK)) {
                service.boostManager.skipCurrentApp();
            }
        }
    }
}
