/*
 * Runs the purchase screen's buttons, chosen by actionId. 0 buys whatever plan selectedPlan names.
 * 1 and 2 leave the screen for an activity picked from the launching intent's extras. 3 to 5
 * select and buy the weekly, month or 3month subscription, and any other value selects and buys
 * the lifetime product. Product details come from static fields on ActivityLauncher; a null one
 * throws inside the try and is only logged or printed, so the tap then does nothing else.
 */
package app.listeners;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import app.ads.AdPlacements;
import com.ralledor.antitheft.Activities.ClapsandWhistle.SelvoRaActivity;
import com.ralledor.antitheft.Activities.DontTouchActivity;
import com.ralledor.antitheft.Activities.InAppPurchaseActivity;
import com.ralledor.antitheft.MainActivity;
import app.utils.ActivityLauncher;

import com.android.billingclient.api.ProductDetails;
import kotlin.jvm.internal.Intrinsics;

public final class InAppPurchaseClickListener implements View.OnClickListener {
    public final InAppPurchaseActivity activity;
    /**
     * Values 0 to 5 are matched explicitly; any other value falls to the lifetime case.
     */
    public final int actionId;

    @Override
    public final void onClick(View view) {
        ProductDetails product;
        ProductDetails lifetimeProduct;
        int i = this.actionId;
        InAppPurchaseActivity inAppPurchaseActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = InAppPurchaseActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(inAppPurchaseActivity, "this$0");
                try {
                    // selectedPlan is compared with the null-safe areEqual. weekly maps to
                    // firstProductDetails, month to secondProductDetails and 3month to
                    // thirdProductDetails; anything else, null included, goes to the lifetime
                    // product. Example: "lifetime" fails all three checks and reaches
                    // launchLifetimePurchase.
                    if (Intrinsics.areEqual(inAppPurchaseActivity.selectedPlan, "weekly")) {
                        product = ActivityLauncher.firstProductDetails;
                    } else if (Intrinsics.areEqual(inAppPurchaseActivity.selectedPlan, "month")) {
                        product = ActivityLauncher.secondProductDetails;
                    } else if (!Intrinsics.areEqual(inAppPurchaseActivity.selectedPlan, "3month")) {
                        lifetimeProduct = ActivityLauncher.singleProductDetails;
                        // checkNotNull throws when the details are null. The catch below logs the
                        // message, and no purchase flow starts.
                        Intrinsics.checkNotNull(lifetimeProduct);
                        AdPlacements.launchLifetimePurchase(inAppPurchaseActivity, lifetimeProduct);
                        return;
                    } else {
                        product = ActivityLauncher.thirdProductDetails;
                    }
                    Intrinsics.checkNotNull(product);
                    AdPlacements.launchSubscriptionPurchase(inAppPurchaseActivity, product);
                    return;
                } catch (Exception e) {
                    Log.d("sdklujsf", String.valueOf(e.getMessage()));
                    return;
                }
            case 1:
                int i3 = InAppPurchaseActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(inAppPurchaseActivity, "this$0");
                // The destination depends on keys in the extras of the intent that opened this
                // screen. clap is checked first, so a bundle with both keys goes to
                // SelvoRaActivity; no extras, or neither key, means MainActivity.
                Bundle extras = inAppPurchaseActivity.getIntent().getExtras();
                AppCompatActivity target;
                if (extras != null && extras.containsKey("clap")) {
                    target = new SelvoRaActivity();
                } else {
                    Bundle motionExtras = inAppPurchaseActivity.getIntent().getExtras();
                    target = (motionExtras != null && motionExtras.containsKey("motion")) ? new DontTouchActivity() : new MainActivity();
                }
                // A new activity instance is handed to ActivityLauncher together with the
                // in-app-to-home interstitial placement.
                ActivityLauncher.launchActivity(inAppPurchaseActivity, target, "", "finishes", AdPlacements.interstitialInAppToHome);
                return;
            // Same routing as case 1, so this button behaves the same way as that one.
            case 2:
                int i4 = InAppPurchaseActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(inAppPurchaseActivity, "this$0");
                Bundle extras2 = inAppPurchaseActivity.getIntent().getExtras();
                AppCompatActivity target2;
                if (extras2 != null && extras2.containsKey("clap")) {
                    target2 = new SelvoRaActivity();
                } else {
                    Bundle motionExtras2 = inAppPurchaseActivity.getIntent().getExtras();
                    target2 = (motionExtras2 != null && motionExtras2.containsKey("motion")) ? new DontTouchActivity() : new MainActivity();
                }
                ActivityLauncher.launchActivity(inAppPurchaseActivity, target2, "", "finishes", AdPlacements.interstitialInAppToHome);
                return;
            case 3:
                int i5 = InAppPurchaseActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(inAppPurchaseActivity, "this$0");
                try {
                    // selectedPlan and the on-screen selection change before the product lookup. A
                    // null product therefore still leaves weekly selected, while the purchase is
                    // skipped and the error logged.
                    inAppPurchaseActivity.selectedPlan = "weekly";
                    inAppPurchaseActivity.updateSelection("weekly");
                    ProductDetails product2 = ActivityLauncher.firstProductDetails;
                    Intrinsics.checkNotNull(product2);
                    AdPlacements.launchSubscriptionPurchase(inAppPurchaseActivity, product2);
                    return;
                } catch (Exception e2) {
                    Log.d("skdjfs", String.valueOf(e2.getMessage()));
                    e2.printStackTrace();
                    return;
                }
            case 4:
                int i6 = InAppPurchaseActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(inAppPurchaseActivity, "this$0");
                try {
                    inAppPurchaseActivity.selectedPlan = "month";
                    inAppPurchaseActivity.updateSelection("month");
                    ProductDetails monthlyPlan = ActivityLauncher.secondProductDetails;
                    Intrinsics.checkNotNull(monthlyPlan);
                    AdPlacements.launchSubscriptionPurchase(inAppPurchaseActivity, monthlyPlan);
                    return;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return;
                }
            case 5:
                int i7 = InAppPurchaseActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(inAppPurchaseActivity, "this$0");
                try {
                    // Same order as the weekly case; here a failure is only printed, not logged
                    // under a tag.
                    inAppPurchaseActivity.selectedPlan = "3month";
                    inAppPurchaseActivity.updateSelection("3month");
                    ProductDetails threeMonthPlan = ActivityLauncher.thirdProductDetails;
                    Intrinsics.checkNotNull(threeMonthPlan);
                    AdPlacements.launchSubscriptionPurchase(inAppPurchaseActivity, threeMonthPlan);
                    return;
                } catch (Exception e4) {
                    e4.printStackTrace();
                    return;
                }
            default:
                int i8 = InAppPurchaseActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(inAppPurchaseActivity, "this$0");
                try {
                    // Any actionId above 5 lands here and stores lifetime, which case 0 would also
                    // route to the lifetime product.
                    inAppPurchaseActivity.selectedPlan = "lifetime";
                    inAppPurchaseActivity.updateSelection("lifetime");
                    lifetimeProduct = ActivityLauncher.singleProductDetails;
                    Intrinsics.checkNotNull(lifetimeProduct);
                    AdPlacements.launchLifetimePurchase(inAppPurchaseActivity, lifetimeProduct);
                    return;
                } catch (Exception e5) {
                    e5.printStackTrace();
                    return;
                }
        }
    }

    /**
     * actionId is fixed for each instance, and the activity is held for use by every case.
     */
    public InAppPurchaseClickListener(InAppPurchaseActivity inAppPurchaseActivity, int i) {
        this.actionId = i;
        this.activity = inAppPurchaseActivity;
    }
}
