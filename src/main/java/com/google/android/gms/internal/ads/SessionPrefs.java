package com.google.android.gms.internal.ads;

import android.content.SharedPreferences;

/**
 * The app's session preferences ("my_preferences": mySession, sessionNum, last_session_date), opened
 * by MyApp.onCreate.
 */
public final class SessionPrefs {
    private SessionPrefs() {
    }

    public static SharedPreferences preferences;
}
