/*
 * Runnable that starts a stored intent from a stored context; ChargeScreenActivity.launch posts it
 * to the main handler with a delay.
 */
package apps.arcapps.cleaner.battery.chargescreen;

import android.content.Context;
import android.content.Intent;

final class StartActivityTask implements Runnable {
    final Context context;
    final Intent intent;
    StartActivityTask(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }
    @Override
    public void run() {
        this.context.startActivity(this.intent);
    }
}
