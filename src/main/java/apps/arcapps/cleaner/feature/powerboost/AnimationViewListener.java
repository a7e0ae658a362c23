/*
 * Force-stop listener that turns each stopped-app event into an animateAppForceStop call for that
 * app on the animation view. It ignores finish and interrupt events.
 */
package apps.arcapps.cleaner.feature.powerboost;

class AnimationViewListener implements ForceStopListener {
    final PowerBoostAnimationView animationView;

    AnimationViewListener(PowerBoostAnimationView animationView) {
        this.animationView = animationView;
    }

    @Override public void onAppStopped(AppItem app) {
        animationView.animateAppForceStop(app);
    }

    @Override public void onFinished() {}
    @Override public void onInterrupted() {}
}
