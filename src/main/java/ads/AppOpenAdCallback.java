/*
 * Handles the outcome of loading an app-open ad. A failure is only logged, with a frequency-cap
 * error logged apart from other errors. A success sets shared static fields that other code reads.
 * When AdPlacements.allAdsToast is on, each outcome also shows a long toast on
 * CurrentActivityHolder.currentActivity.
 */
package ads;

import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.internal.play_billing.CurrentActivityHolder;

import app.ads.AdPlacements;

import app.utils.ActivityLauncher;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;


/**
 * Load callback for the app-open ad. On success it stores the ad in CurrentActivityHolder.loadedAd
 * and clears ActivityLauncher.appOpenLoading; a failed load leaves that flag unchanged.
 */
public final class AppOpenAdCallback extends AppOpenAd.AppOpenAdLoadCallback {
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        String message = loadAdError.getMessage();
        Intrinsics.checkNotNullExpressionValue(message, "getMessage(...)");
        // Locale.ROOT keeps the lowercasing the same under every device locale, so the substring
        // test below matches the message in any letter case.
        String lowerCase = message.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        // A frequency-cap error is logged as just "freq"; any other failure logs the whole
        // LoadAdError.
        Log.d("sdhgsdt", lowerCase.contains("frequency cap reached") ? "freq" : loadAdError.toString());
        Log.d("POENAD", "onAdFailedToLoad: appopej " + loadAdError.getMessage());
        if (AdPlacements.allAdsToast)
            Toast.makeText(CurrentActivityHolder.currentActivity, "AppOpenAd: Ad Failed To Load", Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        ActivityLauncher.appOpenLoading = false;
        CurrentActivityHolder.loadedAd = appOpenAd;
        Log.d("Adjhadd", "load appopen");
        if (AdPlacements.allAdsToast)
            Toast.makeText(CurrentActivityHolder.currentActivity, "AppOpenAd: Ad To Load", Toast.LENGTH_LONG).show();
    }

}
