package o6;

import android.util.Log;

/** The ads SDK's log under the short names the app calls it by. */
public final class c_2 {
    private c_2() {
    }

    /** An error. */
    public static void o(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    /** A warning. */
    public static void s(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
