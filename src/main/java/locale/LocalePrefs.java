package locale;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.ralledor.findmyphone.R;

/**
 * Language, first-launch and alarm-tone preferences, in the app's default SharedPreferences file
 * (the services read the tone key "notificationkey" from it directly too).
 */
public final class LocalePrefs {
    private static final String LANGUAGE = "language";
    private static final String FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";
    private static final String RINGTONE = "notificationkey";

    public final SharedPreferences preferences;
    private final Context context;

    public LocalePrefs(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
    }

    /** The chosen language code, "en" until one is picked. */
    public String getLanguage() {
        return preferences.getString(LANGUAGE, "en");
    }

    public void setLanguage(String code) {
        preferences.edit().putString(LANGUAGE, code).apply();
    }

    public void setFirstTimeLaunch(boolean first) {
        preferences.edit().putBoolean(FIRST_TIME_LAUNCH, first).apply();
    }

    public void setRingtone(Uri uri) {
        preferences.edit().putString(RINGTONE, uri.toString()).apply();
    }

    /** The chosen alarm tone, the siren until another is applied. */
    public Uri getRingtoneUri() {
        String saved = preferences.getString(RINGTONE, null);
        if (saved == null || !saved.contains(":")) {
            return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + R.raw.sirenalert);
        }
        return Uri.parse(saved);
    }
}
