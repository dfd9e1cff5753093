package prefs;

import android.content.SharedPreferences;

import app.helpers.DialogHelper;

/** DialogHelper's preference write under the name the battery alarm icons call it by. */
public final class PreferenceHelper {
    private PreferenceHelper() {
    }

    public static void putBoolean(SharedPreferences preferences, String key, boolean value) {
        DialogHelper.putBoolean(preferences, key, value);
    }
}
