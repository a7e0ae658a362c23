package apps.arcapps.cleaner.config;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import apps.arcapps.cleaner.log.AppLog;

/**
 * Completion callback for a remote config fetch. After a successful fetch it activates the fetched
 * values, so later getString calls return them. After a failure it only logs the exception, and
 * the previously active values or defaults stay in effect.
 */
class RemoteConfigFetchListener implements OnCompleteListener<Void> {

    final RemoteConfigHelper helper;

    RemoteConfigFetchListener(RemoteConfigHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            // activateFetched() is called only after a successful fetch.
            helper.remoteConfig.activateFetched();
            AppLog.debug("featch", "Firebase RemoteConfigHelper success");
        } else {
            AppLog.debug("featch", "Firebase RemoteConfigHelper fail===" + task.getException());
        }
    }
}
