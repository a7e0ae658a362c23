package apps.arcapps.cleaner.feature.powerboost;

import android.app.Activity;
import android.content.Context;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PbScratchTest {
    @Test
    public void explore() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        try {
            Context c = app.createPackageContext("com.android.settings", 2);
            System.out.println("PB ctx " + c + " res " + c.getResources() + " id " + c.getResources().getIdentifier("force_stop", "string", "com.android.settings"));
        } catch (Exception e) {
            System.out.println("PB ctx failed " + e);
        }
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        final Button button = new Button(activity);
        button.setText("Force stop");
        final boolean[] clicked = {false};
        button.setOnClickListener(v -> clicked[0] = true);
        root.addView(button);
        activity.setContentView(root);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        AccessibilityNodeInfo dummy = root.createAccessibilityNodeInfo();
        dummy.setQueryFromAppProcessEnabled(root, true);
        System.out.println("PB dummy " + dummy.findAccessibilityNodeInfosByText("Force stop"));
        AccessibilityNodeInfo node = root.createAccessibilityNodeInfo();
        node.setQueryFromAppProcessEnabled(root, true);
        System.out.println("PB node " + node);
        List<AccessibilityNodeInfo> found = node.findAccessibilityNodeInfosByText("Force stop");
        System.out.println("PB found " + found);
        if (!found.isEmpty()) {
            System.out.println("PB perform " + found.get(0).performAction(16) + " clicked " + clicked[0]);
        }
        List<AccessibilityNodeInfo> byId = node.findAccessibilityNodeInfosByViewId("android:id/button1");
        System.out.println("PB byId " + byId);
    }
}
