package apps.arcapps.cleaner.feature.powerboost;

/**
 * Animation interaction listener that holds its PowerBoostCleanActivity and declares no methods of
 * its own.
 */
class CleanActivityAnimationListener implements PowerBoostAnimationView.AnimationInteractionListener {
    final PowerBoostCleanActivity activity;

    CleanActivityAnimationListener(PowerBoostCleanActivity activity) {
        this.activity = activity;
    }
}
