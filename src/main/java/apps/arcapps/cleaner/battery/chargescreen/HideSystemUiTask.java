package apps.arcapps.cleaner.battery.chargescreen;

/**
 * Applies immersive full-screen UI after a delay, unless the activity is already finishing.
 */
class HideSystemUiTask implements Runnable {
    final ChargeScreenActivity activity;
    HideSystemUiTask(ChargeScreenActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        if (!this.activity.isFinishing()) {
            // Immersive sticky full screen, hiding navigation and status bars
            this.activity.getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }
}
