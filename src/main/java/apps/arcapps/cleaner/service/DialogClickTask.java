package apps.arcapps.cleaner.service;

import androidx.core.f.a.b_2;

import java.util.List;

/**
 * Presses the confirm button of the force-stop dialog, then moves the boost run to the next app.
 */
class DialogClickTask implements Runnable {

    final PowerBoostService service;
    final b_2 node;

    DialogClickTask(PowerBoostService service, b_2 node) {
        this.service = service;
        this.node = node;
    }

    @Override
    public void run() {
        List<b_2> list = null;

        // Tries the Settings "dlg_ok" label, then "yes", then the standard positive button id.
        String label = service.getSettingsString("dlg_ok");
        if (label != null) {
            list = node.a(label);
        }
        if (list == null || list.size() < 1) {
            label = service.getSettingsString("yes");
            if (label != null) {
                list = node.a(label);
            }
        }
        if (list == null || list.size() < 1) {
            list = node.b("android:id/button1");
        }
        if (list != null && list.size() > 0) {
            b_2 buttonNodeInfo = list.get(0);
            // The skip happens only when the click call reports success; a failed click leaves the
            // current app in place.
            if (buttonNodeInfo.b(16)) {
                service.boostManager.skipCurrentApp();
            }
        }
    }
}
