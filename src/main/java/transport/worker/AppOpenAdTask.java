/*
 * Runs one of three actions picked by kind: 0 does nothing, 1 decides whether to show an ad on the
 * current activity, and any other value loads an app-open ad when AppSettings.appOpenEnabled is
 * set. For kind 1, the work goes ahead only when SplashScreen.isReady is set and
 * ActivityLauncher.isLaunching is not. The current activity comes from CurrentActivityHolder, and
 * its local class name is lowercased with Locale.ROOT. That name is tested for substrings together
 * with the static pending flags in AppSettings, in a fixed order of placements. When ads are
 * enabled, all four pending flags are cleared after the decision, whether or not an ad was shown.
 */
package transport.worker;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.internal.play_billing.CurrentActivityHolder;
import com.ralledor.antitheft.Activities.SplashScreen;

import app.utils.ActivityLauncher;

import java.util.Locale;

import adstate.AdState;
import app.ads.AdLoader;
import app.ads.AdPlacements;
import app.settings.AppSettings;

public final class AppOpenAdTask implements Runnable {
    /**
     * Read only by run(), where it selects the branch. Values other than 0 and 1 all take the
     * loading path.
     */
    public final int kind;

    public AppOpenAdTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        Activity activity;
        switch (this.kind) {
            case 0:
                return;
            case 1:
                // If either static check fails, kind 1 returns at once and leaves the pending
                // flags untouched.
                if (SplashScreen.isReady && !ActivityLauncher.isLaunching) {
                    Activity activity2 = CurrentActivityHolder.currentActivity;
                    String str = null;
                    // Stays null when no activity is registered or its name is null, and
                    // String.valueOf then logs the text "null".
                    String currentClass = null;
                    if (activity2 != null) {
                        String localClassName = activity2.getLocalClassName();
                        if (localClassName != null) {
                            currentClass = localClassName.toLowerCase(Locale.ROOT);
                        }
                    }
                    Log.d("checkclass", String.valueOf(currentClass));
                    // When ads are disabled, control skips to the logging path below and the
                    // pending flags are not reset.
                    if (AdState.adsEnabled) {
                        // the first matching placement shows the ad and skips the rest
                        shown:
                        {
                            // A null class name becomes the string "null" through String.valueOf.
                            // It contains none of "splash", "exit" or "setting", so no placement
                            // matches it.
                            if (AdPlacements.appOpenSplashBackground) {
                                Activity activity3 = CurrentActivityHolder.currentActivity;
                                String localClassName2 = activity3 != null ? activity3.getLocalClassName() : null;
                                if (String.valueOf(localClassName2 != null ? localClassName2.toLowerCase(Locale.ROOT) : null).contains("splash")) {
                                    // The break happens even when the activity is null, so a
                                    // matching placement ends the search whether or not showAd was
                                    // called.
                                    activity = CurrentActivityHolder.currentActivity;
                                    if (activity != null) {
                                        AdLoader.showAd(activity, "");
                                    }
                                    break shown;
                                }
                            }
                            // Both "exit" placements test the same name but different flags. If
                            // exitPending and exitAltPending are both set and both placements are
                            // on, only this first branch runs.
                            if (AdPlacements.showAppOpenAfterPlayStoreRating) {
                                Activity activity4 = CurrentActivityHolder.currentActivity;
                                String localClassName3 = activity4 != null ? activity4.getLocalClassName() : null;
                                if (String.valueOf(localClassName3 != null ? localClassName3.toLowerCase(Locale.ROOT) : null).contains("exit") && AppSettings.exitPending) {
                                    Log.d("asdadad", "1");
                                    Activity activity5 = CurrentActivityHolder.currentActivity;
                                    if (activity5 != null) {
                                        AdLoader.showAd(activity5, "");
                                    }
                                    break shown;
                                }
                            }
                            if (AdPlacements.showAppOpenAfterEmailRating) {
                                Activity activity6 = CurrentActivityHolder.currentActivity;
                                String localClassName4 = activity6 != null ? activity6.getLocalClassName() : null;
                                if (String.valueOf(localClassName4 != null ? localClassName4.toLowerCase(Locale.ROOT) : null).contains("exit") && AppSettings.exitAltPending) {
                                    Log.d("asdadad", "2");
                                    Activity activity7 = CurrentActivityHolder.currentActivity;
                                    if (activity7 != null) {
                                        AdLoader.showAd(activity7, "");
                                    }
                                    break shown;
                                }
                            }
                            // Both "setting" placements are checked in order, with settingPending
                            // tested before settingAltPending.
                            if (AdPlacements.showAppOpenAfterPrivacyPolicy) {
                                Activity activity8 = CurrentActivityHolder.currentActivity;
                                String localClassName5 = activity8 != null ? activity8.getLocalClassName() : null;
                                if (String.valueOf(localClassName5 != null ? localClassName5.toLowerCase(Locale.ROOT) : null).contains("setting") && AppSettings.settingPending) {
                                    Log.d("asdadad", "3");
                                    Activity activity9 = CurrentActivityHolder.currentActivity;
                                    if (activity9 != null) {
                                        AdLoader.showAd(activity9, "");
                                    }
                                    break shown;
                                }
                            }
                            if (AdPlacements.showAppOpenAfterShareApp) {
                                Activity activity10 = CurrentActivityHolder.currentActivity;
                                String localClassName6 = activity10 != null ? activity10.getLocalClassName() : null;
                                if (String.valueOf(localClassName6 != null ? localClassName6.toLowerCase(Locale.ROOT) : null).contains("setting") && AppSettings.settingAltPending) {
                                    Log.d("asdadad", "4");
                                    Activity activity11 = CurrentActivityHolder.currentActivity;
                                    if (activity11 != null) {
                                        AdLoader.showAd(activity11, "");
                                    }
                                    break shown;
                                }
                            }
                            // Fallback for when no placement matched, recomputed from the current
                            // activity rather than reusing currentClass.
                            Activity activity12 = CurrentActivityHolder.currentActivity;
                            String localClassName7 = activity12 != null ? activity12.getLocalClassName() : null;
                            boolean onSplash = String.valueOf(localClassName7 != null ? localClassName7.toLowerCase(Locale.ROOT) : null).contains("splash");
                            // exitPending is not part of this test. For example, with a class name
                            // of "mainactivity", all three tested flags false and no placement
                            // matched, the ad is shown.
                            if (!AppSettings.settingAltPending && !AppSettings.settingPending && !AppSettings.exitAltPending && !onSplash) {
                                Activity activity13 = CurrentActivityHolder.currentActivity;
                                if (activity13 != null) {
                                    String localClassName8 = activity13.getLocalClassName();
                                    if (localClassName8 != null) {
                                        str = localClassName8.toLowerCase(Locale.ROOT);
                                    }
                                }
                                Log.d("asdadad", String.valueOf(str));
                                Activity activity14 = CurrentActivityHolder.currentActivity;
                                if (activity14 != null) {
                                    AdLoader.showAd(activity14, "");
                                }
                            } else {
                                // This branch only logs, and it logs the name without lowercasing.
                                Activity activity16 = CurrentActivityHolder.currentActivity;
                                if (activity16 != null) {
                                    str = activity16.getLocalClassName();
                                }
                                Log.d("asdadad", String.valueOf(str));
                            }
                        }
                        // Reached after any break or after the fallback, so each pending flag
                        // affects at most one run of kind 1.
                        AppSettings.settingAltPending = false;
                        AppSettings.settingPending = false;
                        AppSettings.exitAltPending = false;
                        AppSettings.exitPending = false;
                        return;
                    }
                    // Ads-disabled path: logs the raw class name, or "null", and returns.
                    Activity activity18 = CurrentActivityHolder.currentActivity;
                    if (activity18 != null) {
                        str = activity18.getLocalClassName();
                    }
                    Log.d("asdadad", String.valueOf(str));
                    return;
                }
                return;
            default:
                Log.d("ASJHssAD", String.valueOf(AdPlacements.appOpenSplash));
                // Loading depends only on AppSettings.appOpenEnabled. AdPlacements.appOpenSplash is
                // logged but not checked.
                if (AppSettings.appOpenEnabled) {
                    AdLoader.loadAppOpenAd();
                    return;
                }
                return;
        }
    }
}
