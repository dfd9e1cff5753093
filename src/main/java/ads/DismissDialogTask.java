/*
 * Runs once, possibly after a delay, to close a loading dialog and then show the interstitial
 * stored in ActivityLauncher.interstitialAd. Before showing the ad, it attaches an
 * InterstitialCallback that carries the navigation arguments, so the move to the next screen
 * happens after the ad closes or fails to show. With no ad, it calls ActivityLauncher.navigate at
 * once. Only value1 is passed in; value2 and both detail strings are always empty.
 */
package ads;

import android.app.Activity;
import android.app.Dialog;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import androidx.appcompat.app.AppCompatActivity;
import app.utils.ActivityLauncher;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class DismissDialogTask implements Runnable {
    public final AppCompatActivity context;
    /**
     * A Kotlin Ref.ObjectRef whose element run() casts to Dialog, so element must hold a non-null
     * Dialog by the time the task runs.
     */
    public final Ref.ObjectRef dialog;
    public final String finish;
    public final Activity activity;
    public final String value1;
    public final String value2;
    public final String value1Detail;
    public final String value2Detail;

    public DismissDialogTask(AppCompatActivity baseActivity, Ref.ObjectRef dialogHolder, String finish, Activity activity, String value1) {
        this.context = baseActivity;
        this.dialog = dialogHolder;
        this.finish = finish;
        this.activity = activity;
        this.value1 = value1;
        this.value2 = "";
        this.value1Detail = "";
        this.value2Detail = "";
    }

    @Override
    public final void run() {
        AppCompatActivity context = this.context;
        // Each Intrinsics.checkNotNullParameter throws NullPointerException on a null field, so a
        // null argument fails here before the dialog is touched.
        Intrinsics.checkNotNullParameter(context, "$context");
        Ref.ObjectRef dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        String finish = this.finish;
        Intrinsics.checkNotNullParameter(finish, "$finish");
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        String value1 = this.value1;
        Intrinsics.checkNotNullParameter(value1, "$value1");
        String value2 = this.value2;
        Intrinsics.checkNotNullParameter(value2, "$value2");
        String value1Detail = this.value1Detail;
        Intrinsics.checkNotNullParameter(value1Detail, "$value1Detail");
        String value2Detail = this.value2Detail;
        Intrinsics.checkNotNullParameter(value2Detail, "$value2Detail");
        // A dialog is not dismissed once its activity is finishing, and one that is already hidden
        // is left alone.
        if (!context.isFinishing() && ((Dialog) dialog.element).isShowing()) {
            ((Dialog) dialog.element).dismiss();
        }
        InterstitialAd interstitialAd = ActivityLauncher.interstitialAd;
        if (interstitialAd != null) {
            // The callback is attached before show() so that dismissal and show-failure events
            // reach it; note that activity comes before context in its constructor.
            InterstitialCallback interstitialCallback = new InterstitialCallback(activity, context, finish, value1, value2, value1Detail, value2Detail);
            interstitialAd.setFullScreenContentCallback(interstitialCallback);
        }
        // With no ad to show, the navigation the callback would have made happens at once.
        InterstitialAd adToShow = ActivityLauncher.interstitialAd;
        if (adToShow != null) {
            adToShow.show(context);
        } else {
            ActivityLauncher.navigate(activity, context, finish, value1, value2, value1Detail, value2Detail);
        }
    }
}
