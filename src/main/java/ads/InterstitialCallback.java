package ads;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.internal.ads.SessionPrefs;
import com.google.android.gms.internal.play_billing.CurrentActivityHolder;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.ads.AdPlacements;

import androidx.appcompat.app.AppCompatActivity;
import app.utils.ActivityLauncher;
import kotlin.jvm.internal.Intrinsics;

public final class InterstitialCallback extends FullScreenContentCallback {
    public final AppCompatActivity context;
    public final String finish;
    public final Activity activity;
    public final String value1;
    public final String value2;
    public final String value1Detail;
    public final String value2Detail;

    /**
     * Parameter order differs from DismissDialogTask and NavigateTask: activity comes first, and
     * the value/detail pairs are ordered value1, value2, value1Detail, value2Detail.
     */
    public InterstitialCallback(Activity activity, AppCompatActivity baseActivity, String finish, String value1, String value2, String value1Detail, String value2Detail) {
        this.context = baseActivity;
        this.finish = finish;
        this.activity = activity;
        this.value1 = value1;
        this.value2 = value2;
        this.value1Detail = value1Detail;
        this.value2Detail = value2Detail;
    }

    // Once the click count reaches the limit, the session is flagged in preferences
    @Override
    public final void onAdClicked() {
        // This is the same counter banner clicks use. With clickCountLimit 2, one banner click plus one
        // interstitial click reaches the limit.
        if (++ActivityLauncher.clickCount >= AdPlacements.clickCountLimit) {
            SharedPreferences sharedPreferences = SessionPrefs.preferences;
            Boolean mySession = sharedPreferences != null ? Boolean.valueOf(sharedPreferences.getBoolean("mySession", false)) : null;
            Intrinsics.checkNotNull(mySession);
            if (!mySession.booleanValue()) {
                SharedPreferences sharedPreferences2 = SessionPrefs.preferences;
                Intrinsics.checkNotNull(sharedPreferences2);
                SharedPreferences.Editor edit = sharedPreferences2.edit();
                edit.putBoolean("mySession", true);
                edit.apply();
                return;
            }
        }
        // Reached both below the limit and when the flag was already true.
        Log.d("ajhdad", "not save");
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        AppCompatActivity baseActivity = this.context;
        // A new load is requested before the flag is cleared and before navigation, so loading
        // goes on while the next screen opens.
        ActivityLauncher.loadInterstitial(baseActivity);
        // onAdShowedFullScreenContent sets isShowingAd to true when the ad shows; this resets it on dismissal.
        CurrentActivityHolder.isShowingAd = false;
        if (AdPlacements.allAdsToast)
            Toast.makeText(baseActivity, "Interstitial Ad : on Ad Dismissed Full Screen Content", Toast.LENGTH_LONG).show();
        // Carries out the navigation that was deferred while the ad was on screen.
        ActivityLauncher.navigate(this.activity, this.context, this.finish, this.value1, this.value2, this.value1Detail, this.value2Detail);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        AppCompatActivity baseActivity = this.context;
        // On a failed show, navigation comes first so the user is not held back, and then the
        // stored ad is dropped and a fresh load is requested.
        ActivityLauncher.navigate(this.activity, baseActivity, this.finish, this.value1, this.value2, this.value1Detail, this.value2Detail);
        if (AdPlacements.allAdsToast)
            Toast.makeText(baseActivity, "Interstitial Ad : on Ad Failed To Show Full Screen Content", Toast.LENGTH_LONG).show();
        ActivityLauncher.interstitialAd = null;
        ActivityLauncher.loadInterstitial(baseActivity);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Must be non-null or checkNotNull throws before the event is logged and before
        // isShowingAd is set.
        Activity activity = CurrentActivityHolder.currentActivity;
        Intrinsics.checkNotNull(activity);
        // The show event takes its analytics instance from the current activity, not from this.context.
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity);
        Intrinsics.checkNotNullExpressionValue(analytics, "getInstance(...)");
        Bundle bundle = new Bundle();
        bundle.putString("admob_ad", "interstitial show");
        analytics.logEvent("admob_ad", bundle);
        if (AdPlacements.allAdsToast)
            Toast.makeText(this.context, "Interstitial Ad : on Ad Showed Full Screen Content", Toast.LENGTH_LONG).show();
        // Set only after the analytics event, so an exception above leaves the flag false.
        CurrentActivityHolder.isShowingAd = true;
    }
}
