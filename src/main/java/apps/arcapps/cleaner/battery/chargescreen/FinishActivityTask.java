/*
 * Runnable that finishes the given charge screen activity; the activity posts it with a delay
 * after a settled swipe to page 0.
 */
package apps.arcapps.cleaner.battery.chargescreen;

class FinishActivityTask implements Runnable {
    final ChargeScreenActivity activity;
    FinishActivityTask(ChargeScreenActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        this.activity.finish();
    }
}
