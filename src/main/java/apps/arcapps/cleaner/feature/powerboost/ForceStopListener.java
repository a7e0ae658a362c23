/*
 * Callbacks for a force-stop run: one call per app, then either finished or interrupted.
 */
package apps.arcapps.cleaner.feature.powerboost;

public interface ForceStopListener {
    void onAppStopped(AppItem app);
    void onFinished();
    void onInterrupted();
}
