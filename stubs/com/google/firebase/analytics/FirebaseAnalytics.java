// Stand-in for Firebase Analytics' FirebaseAnalytics (com.google.firebase.analytics, not served by
// the registry here): there is no analytics service, so logEvent records the event as a log line
// and nothing more.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /**
     * Ignored here; the real one records the property.
     */
    public void setUserProperty(String name, String value) {
    }

    public void logEvent(String name, Bundle params) {
        Log.i("FirebaseAnalytics", "event " + name + " " + params);
    }
}
