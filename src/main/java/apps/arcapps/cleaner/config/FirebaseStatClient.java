/*
 * Process-wide wrapper around Firebase Analytics that logs named events with a Bundle of
 * parameters. The instance is created lazily through a holder class, and init must be given a
 * non-null Context before logEvent sends anything. Until then, and for an empty name or a null
 * bundle, events are dropped without error.
 */
package apps.arcapps.cleaner.config;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;

import apps.arcapps.cleaner.log.AppLog;

public class FirebaseStatClient {

    private Context context = null;
    private FirebaseAnalytics firebaseAnalytics = null;

    private static class SingletonHolder {
        /**
         * The JVM initializes this holder only on the first getInstance() call, which makes
         * creation lazy and thread-safe without locking.
         */
        public static FirebaseStatClient INSTANCE = new FirebaseStatClient(null);
    }


    public static FirebaseStatClient getInstance() {
        return SingletonHolder.INSTANCE;
    }

    FirebaseStatClient(ConstructorMarker marker) {

    }

    /**
     * A null context is ignored and leaves any earlier initialization in place.
     */
    public void init(Context context) {
        if(context == null) {
            return;
        }

        this.context = context;
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(this.context);
        if (this.firebaseAnalytics != null) {
            // The user property is attached to every later event from this app instance.
            this.firebaseAnalytics.setUserProperty("channel","googleplay");
        }
    }

    public void logEvent(String event_name, Bundle bundle) {
        if(TextUtils.isEmpty(event_name) || (bundle == null)) {
            return;
        }
        if (this.firebaseAnalytics != null) {
            this.firebaseAnalytics.logEvent(event_name, bundle);
            AppLog.debug("FirebaseStatClient","reportEvent: event_name: "+event_name+" bundle: "+bundle);
        }

        return;
    }

}
