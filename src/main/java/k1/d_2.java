package k1;

import android.content.SharedPreferences;

import app.helpers.DialogHelper;

/** The app's short name for one boolean preference write (DialogHelper.putBoolean). */
public final class d_2 {
    private d_2() {
    }

    public static void h(SharedPreferences preferences, String key, boolean value) {
        DialogHelper.putBoolean(preferences, key, value);
    }
}
