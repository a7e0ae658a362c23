/*
 * Worker-facing listener that relays each callback to every listener registered on the manager. On
 * finish it first shuts down the manager's executor, so no further tasks are accepted.
 */
package apps.arcapps.cleaner.feature.powerboost;

class ListenerBroadcaster implements ForceStopListener {
    final ForceStopManager manager;

    ListenerBroadcaster(ForceStopManager manager) {
        this.manager = manager;
    }

    @Override public void onAppStopped(AppItem app) {
        for (ForceStopListener listener : manager.listeners) {
            listener.onAppStopped(app);
        }
    }

    @Override public void onFinished() {
        manager.executor.shutdown();
        for (ForceStopListener listener : manager.listeners) {
            listener.onFinished();
        }
    }

    @Override public void onInterrupted() {
        for (ForceStopListener listener : manager.listeners) {
            listener.onInterrupted();
        }
    }
}
