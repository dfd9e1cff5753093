package app.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ads.DismissDialogTask;
import app.billing.DispatchingCallbacks;
import ads.NavigateTask;
import app.ads.AdPlacements;
import base.BaseActivity;
import kotlin.jvm.internal.Ref;

/**
 * Moves between screens, showing an interstitial ad first where the placement switch is on, and
 * holds the ad and billing state the ad and purchase code share.
 */
public final class ActivityLauncher {
    private ActivityLauncher() {
    }

    public static Context appContext;
    // ---- ads ----
    public static InterstitialAd interstitialAd;
    /** An interstitial (or its loading dialog) is on screen: no app-open ad meanwhile. */
    public static boolean isLaunching;
    public static boolean appOpenLoading;
    public static boolean adsDisabled;
    public static int clickCount;
    public static int adImpressionCount;
    // ---- billing ----
    public static BillingClient billingClient;
    public static boolean isPremium;
    public static boolean purchased;
    /** Product ids: three subscriptions (week, month, three months) and the one-time lifetime product. */
    public static String firstProductId = "one_week";
    public static String secondProductId = "one_month";
    public static String thirdProductId = "three_month";
    public static String singleProductId = "life_time";
    public static ProductDetails firstProductDetails;
    public static ProductDetails secondProductDetails;
    public static ProductDetails thirdProductDetails;
    public static ProductDetails singleProductDetails;

    /**
     * Connects Play Billing with the app's purchase listener; once connected, DispatchingCallbacks
     * fills the plans' details and restores earlier purchases. The splash screen calls it.
     */
    public static void startBilling(Context context) {
        appContext = context.getApplicationContext();
        billingClient = BillingClient.newBuilder(appContext).setListener(new DispatchingCallbacks(22))
                .enablePendingPurchases().build();
        billingClient.startConnection(new DispatchingCallbacks(22));
    }

    /**
     * Opens {@code target}'s screen from {@code from} with the extra {@code extraKey}; mode
     * "finishes" also closes {@code from} ("finish" only closes it, "splash" continues from the
     * splash). With the placement on (1), an interstitial is shown first.
     */
    public static void launchActivity(Activity from, Activity target, String extraKey, String mode, int placement) {
        if (!(from instanceof AppCompatActivity)) {
            Intent intent = new Intent(from, target.getClass());
            intent.putExtra(extraKey, "");
            from.startActivity(intent);
            if ("finishes".equals(mode)) {
                from.finish();
            }
            return;
        }
        if (placement == 1) {
            showLoadingDialogNoAds((AppCompatActivity) from, target, extraKey, mode, placement);
        } else {
            navigate(target, (AppCompatActivity) from, mode, extraKey, "", "", "");
        }
    }

    /** The navigation itself (NavigateTask): extras value1=value1Detail and value2=value2Detail. */
    public static void navigate(Activity target, AppCompatActivity context, String finish, String value1, String value2,
                                String value1Detail, String value2Detail) {
        isLaunching = false;
        new NavigateTask(target, (BaseActivity) context, finish, value1, value1Detail, value2, value2Detail).run();
    }

    /**
     * Shows a loading dialog for the configured time, then the loaded interstitial, which navigates
     * when it is dismissed or fails (DismissDialogTask, InterstitialCallback). With no ad loaded,
     * or ads off, it navigates at once.
     */
    public static void showLoadingDialogNoAds(AppCompatActivity context, Activity target, String extraKey, String finish, int placement) {
        if (interstitialAd == null || adsDisabled || isPremium || !(context instanceof BaseActivity)) {
            // The app-open fallback targets the screen it is shown on: with no ad it stays there.
            if (target != context || !finish.isEmpty()) {
                navigate(target, context, finish, extraKey, "", "", "");
            }
            return;
        }
        isLaunching = true;
        Ref.ObjectRef<Dialog> holder = new Ref.ObjectRef<>();
        AlertDialog dialog = new AlertDialog.Builder(context).setView(new ProgressBar(context)).setCancelable(false).create();
        holder.element = dialog;
        dialog.show();
        new Handler(Looper.getMainLooper()).postDelayed(
                new DismissDialogTask((BaseActivity) context, holder, finish, target, extraKey),
                AdPlacements.interstitialDialogShowTime);
    }

    /** Loads the next interstitial into {@link #interstitialAd}. */
    public static void loadInterstitial(AppCompatActivity context) {
        if (adsDisabled || isPremium || AdPlacements.interstitialId == null) {
            return;
        }
        InterstitialAd.load(context, AdPlacements.interstitialId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                interstitialAd = null;
            }
        });
    }
}
