package unnamed;

import android.app.Activity;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

/**
 * Outlined analytics look-up: FirebaseAnalytics.getInstance(context) with its null check.
 * owner is the caller's receiver; message names the call in the null-check error.
 */
public final class AnalyticsHelper {
    public static FirebaseAnalytics getAnalytics(Activity owner, Activity context, String message) {
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
        Intrinsics.checkNotNullExpressionValue(analytics, message);
        return analytics;
    }

    /** Outlined cast of a request-queue listener (RequestQueue). */
    public static Object castListener(Object listener) {
        return listener;
    }
}
