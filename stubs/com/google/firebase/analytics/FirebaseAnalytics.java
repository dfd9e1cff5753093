// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics, not served by the registries this build can reach):
// there is no analytics server, so each event is written to the local log (tag "FA") instead.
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

    public void logEvent(String name, Bundle params) {
        Log.i("FA", "Logging event: name=" + name + ", params=" + (params == null ? "{}" : params.toString()));
    }
}
