/*
 * Listens for events from banner and native ad views, with the int given to the constructor
 * choosing the behaviour. By the labels it logs, 0 is a banner, 1 a collapsible banner, 2 a native
 * ad with media, and any other value a native ad without media. Each impression logs an "admob_ad"
 * analytics event for the current activity and sets AppSettings.adShown. Each click raises the
 * static ActivityLauncher.clickCount, which it shares with InterstitialCallback, and at
 * AdPlacements.clickCountLimit it sets "mySession" true in SessionPrefs.preferences.
 * CurrentActivityHolder.currentActivity and SessionPrefs.preferences must both be set before these
 * events arrive.
 */
package ads;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.internal.ads.SessionPrefs;
import com.google.android.gms.internal.play_billing.CurrentActivityHolder;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.ads.AdPlacements;

import app.utils.ActivityLauncher;

import app.settings.AppSettings;

import kotlin.jvm.internal.Intrinsics;

public final class BannerAdCallback extends AdListener {
    /**
     * Chosen once at construction and read by every callback to pick its switch branch.
     */
    public final int adType;

    public BannerAdCallback(int adType) {
        this.adType = adType;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Only type 0 logs a failed load; every other type ignores it.
        switch (this.adType) {
            case 0:
                Log.e("Banner", "Ad failed to load: " + loadAdError);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAdImpression() {
        // The four branches differ only in the label string put in the bundle.
        switch (this.adType) {
            case 0:
                // FirebaseAnalytics.getInstance is given the current activity, so that activity has to be
                // set before any ad reports being shown.
                Activity activity = CurrentActivityHolder.currentActivity;
                Intrinsics.checkNotNull(activity);
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity);
                Intrinsics.checkNotNullExpressionValue(analytics, "getInstance(...)");
                Bundle bundle = new Bundle();
                bundle.putString("admob_ad", "banner show");
                // The event name and its single bundle key are both "admob_ad", and the label is
                // the value.
                analytics.logEvent("admob_ad", bundle);
                // Set on every impression whatever the type, and never cleared here.
                AppSettings.adShown = true;
                return;
            case 1:
                Activity activity2 = CurrentActivityHolder.currentActivity;
                Intrinsics.checkNotNull(activity2);
                FirebaseAnalytics analytics2 = FirebaseAnalytics.getInstance(activity2);
                Intrinsics.checkNotNullExpressionValue(analytics2, "getInstance(...)");
                Bundle bundle2 = new Bundle();
                bundle2.putString("admob_ad", "collapsible banner show");
                analytics2.logEvent("admob_ad", bundle2);
                AppSettings.adShown = true;
                return;
            case 2:
                Activity activity3 = CurrentActivityHolder.currentActivity;
                Intrinsics.checkNotNull(activity3);
                FirebaseAnalytics analytics3 = FirebaseAnalytics.getInstance(activity3);
                Intrinsics.checkNotNullExpressionValue(analytics3, "getInstance(...)");
                Bundle bundle3 = new Bundle();
                bundle3.putString("admob_ad", "with media native show");
                analytics3.logEvent("admob_ad", bundle3);
                AppSettings.adShown = true;
                return;
            default:
                Activity activity4 = CurrentActivityHolder.currentActivity;
                Intrinsics.checkNotNull(activity4);
                FirebaseAnalytics analytics4 = FirebaseAnalytics.getInstance(activity4);
                Intrinsics.checkNotNullExpressionValue(analytics4, "getInstance(...)");
                Bundle bundle4 = new Bundle();
                bundle4.putString("admob_ad", "no media native show");
                analytics4.logEvent("admob_ad", bundle4);
                AppSettings.adShown = true;
                return;
        }
    }

    // Once the click count reaches the limit, the session is flagged in preferences
    @Override
    public final void onAdClicked() {
        // ActivityLauncher.clickCount is static and InterstitialCallback increments it too, so
        // clicks on any format count toward the same AdPlacements.clickCountLimit.
        switch (this.adType) {
            // The four branches have the same counting and saving steps; only type 0 logs nothing
            // when it does not save.
            case 0:
                // This is a pre-increment. With clickCountLimit 3, the third click (count 2 to 3) is
                // the first to reach the limit. Counting goes on past the limit, and each later
                // click reads the preference again.
                if (++ActivityLauncher.clickCount >= AdPlacements.clickCountLimit) {
                    SharedPreferences sharedPreferences = SessionPrefs.preferences;
                    // If SessionPrefs.preferences is null, mySession is null and cannot be unboxed below, so
                    // preferences must be loaded before any click arrives.
                    Boolean mySession = sharedPreferences != null ? Boolean.valueOf(sharedPreferences.getBoolean("mySession", false)) : null;
                    Intrinsics.checkNotNull(mySession);
                    // The flag is written only while it is still false, so clicks past the limit
                    // that find it already true make no write.
                    if (!mySession.booleanValue()) {
                        SharedPreferences sharedPreferences2 = SessionPrefs.preferences;
                        Intrinsics.checkNotNull(sharedPreferences2);
                        SharedPreferences.Editor edit = sharedPreferences2.edit();
                        edit.putBoolean("mySession", true);
                        // apply() commits the edit to memory at once and writes it to disk in the
                        // background, so the method returns without waiting.
                        edit.apply();
                        return;
                    }
                }
                // Reached when the count is still below the limit or the flag was already true.
                return;
            case 1:
                // Same pre-increment test as type 0; for example, with clickCountLimit 1 the first
                // click already reaches the limit.
                if (++ActivityLauncher.clickCount >= AdPlacements.clickCountLimit) {
                    SharedPreferences sharedPreferences3 = SessionPrefs.preferences;
                    Boolean mySession2 = sharedPreferences3 != null ? Boolean.valueOf(sharedPreferences3.getBoolean("mySession", false)) : null;
                    Intrinsics.checkNotNull(mySession2);
                    if (!mySession2.booleanValue()) {
                        Log.d("ajhdad", "save");
                        SharedPreferences sharedPreferences4 = SessionPrefs.preferences;
                        Intrinsics.checkNotNull(sharedPreferences4);
                        SharedPreferences.Editor edit2 = sharedPreferences4.edit();
                        edit2.putBoolean("mySession", true);
                        edit2.apply();
                        return;
                    }
                }
                // Logged both when the count is under the limit and when "mySession" was already
                // true, so the log does not tell these two cases apart.
                Log.d("ajhdad", "not save");
                return;
            case 2:
                if (++ActivityLauncher.clickCount >= AdPlacements.clickCountLimit) {
                    SharedPreferences sharedPreferences5 = SessionPrefs.preferences;
                    Boolean mySession3 = sharedPreferences5 != null ? Boolean.valueOf(sharedPreferences5.getBoolean("mySession", false)) : null;
                    Intrinsics.checkNotNull(mySession3);
                    if (!mySession3.booleanValue()) {
                        Log.d("ajhdad", "save");
                        SharedPreferences sharedPreferences6 = SessionPrefs.preferences;
                        Intrinsics.checkNotNull(sharedPreferences6);
                        SharedPreferences.Editor edit3 = sharedPreferences6.edit();
                        edit3.putBoolean("mySession", true);
                        edit3.apply();
                        return;
                    }
                }
                Log.d("ajhdad", "not save");
                return;
            default:
                // Covers every adType other than 0, 1 and 2, including negative values.
                if (++ActivityLauncher.clickCount >= AdPlacements.clickCountLimit) {
                    SharedPreferences sharedPreferences7 = SessionPrefs.preferences;
                    Boolean mySession4 = sharedPreferences7 != null ? Boolean.valueOf(sharedPreferences7.getBoolean("mySession", false)) : null;
                    Intrinsics.checkNotNull(mySession4);
                    if (!mySession4.booleanValue()) {
                        Log.d("ajhdad", "save");
                        SharedPreferences sharedPreferences8 = SessionPrefs.preferences;
                        Intrinsics.checkNotNull(sharedPreferences8);
                        SharedPreferences.Editor edit4 = sharedPreferences8.edit();
                        edit4.putBoolean("mySession", true);
                        edit4.apply();
                        return;
                    }
                }
                Log.d("ajhdad", "not save");
                return;
        }
    }
}
