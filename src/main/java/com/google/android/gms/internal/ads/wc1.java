package com.google.android.gms.internal.ads;

import android.content.SharedPreferences;

/**
 * The app's session preferences ("my_preferences": mySession, sessionNum, last_session_date), opened
 * by MyApp.onCreate.
 */
public final class wc1 {
    private wc1() {
    }

    public static SharedPreferences L;
}
