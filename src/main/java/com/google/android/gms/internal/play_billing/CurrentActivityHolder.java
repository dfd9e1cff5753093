package com.google.android.gms.internal.play_billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.ralledor.antitheft.Activities.LanguageActivity;
import com.ralledor.antitheft.Activities.ReturningHomeActivity;

/**
 * App-wide state: the activity in front, the app-open ad and its flags, and where the app goes
 * after the splash screen.
 */
public final class CurrentActivityHolder {
    private CurrentActivityHolder() {
    }

    /** The last started activity (MyApp.onActivityStarted). */
    public static Activity currentActivity;
    /** The loaded app-open ad, null once shown. */
    public static AppOpenAd loadedAd;
    /** A full-screen ad is showing. */
    public static boolean isShowingAd;
    /** The callback of the last app-open load. */
    public static AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /** The splash "no ad" fallback has run. */
    public static boolean splashFallbackDone;
    /** Analytics event names and their short forms, looked up in pairs by index (none are renamed). */
    public static String[] eventNames = new String[0];
    public static String[] eventShortNames = new String[0];

    /** Name of the preferences file holding the "onboarding done" flag written at the end of the intro. */
    private static final String FIRST_LAUNCH_PREFS = "your_prefs_name";
    private static final String FIRST_LAUNCH_DONE = "isFirstLaunch";

    /**
     * Leaves the splash screen: the first run (onboarding not finished) goes to the language
     * picker, later runs to the returning-home screen. The splash screen closes.
     */
    public static void continueFromSplash(Context context) {
        boolean onboarded = context.getSharedPreferences(FIRST_LAUNCH_PREFS, Context.MODE_PRIVATE)
                .getBoolean(FIRST_LAUNCH_DONE, false);
        Intent intent = new Intent(context, onboarded ? ReturningHomeActivity.class : LanguageActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
