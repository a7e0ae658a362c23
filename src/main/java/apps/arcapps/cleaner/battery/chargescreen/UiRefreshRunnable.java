/*
 * Runs on the main thread after being posted by the timer task, and refreshes the fragment's clock
 * and then its battery display; any failure, including a cleared reference, is swallowed.
 */
package apps.arcapps.cleaner.battery.chargescreen;

class UiRefreshRunnable implements Runnable {
    final BatteryChargeFragment.WeakRefreshTask timerTask;

    UiRefreshRunnable(BatteryChargeFragment.WeakRefreshTask weakRefreshTask) {
        this.timerTask = weakRefreshTask;
    }

    @Override
    public void run() {
        try {
            timerTask.ownerRef.get().refreshClock();
            timerTask.ownerRef.get().refreshBatteryStatus();
        } catch (Throwable ignored) {
        }
    }
}
