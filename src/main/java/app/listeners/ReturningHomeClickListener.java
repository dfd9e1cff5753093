package app.listeners;

import android.content.Intent;
import android.view.View;

import com.ralledor.antitheft.Activities.ClapsandWhistle.SelvoRaActivity;
import com.ralledor.antitheft.Activities.DontTouchActivity;
import com.ralledor.antitheft.Activities.InAppPurchaseActivity;
import com.ralledor.antitheft.Activities.ReturningHomeActivity;
import com.ralledor.antitheft.MainActivity;
import app.ads.AdPlacements;
import app.utils.ActivityLauncher;

/**
 * Navigation from the returning-home screen. actionId 0 to 2 have their own branches, and any
 * other id goes to the don't-touch screen.
 */
public final class ReturningHomeClickListener implements View.OnClickListener {
    public final int actionId;
    public final ReturningHomeActivity activity;

    public ReturningHomeClickListener(ReturningHomeActivity returningHomeActivity, int i) {
        this.actionId = i;
        this.activity = returningHomeActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionId;
        ReturningHomeActivity returningHomeActivity = this.activity;
        switch (i) {
            // Starts the target directly and finishes this screen, with no ad placement. The
            // target is the purchase screen when purchaseRequired is set, otherwise the main
            // screen.
            case 0:
                int i2 = ReturningHomeActivity.DEFAULT_INT;
                returningHomeActivity.startActivity(AdPlacements.purchaseRequired ? new Intent(returningHomeActivity, InAppPurchaseActivity.class) : new Intent(returningHomeActivity, MainActivity.class));
                returningHomeActivity.finish();
                return;
            case 1:
                int i3 = ReturningHomeActivity.DEFAULT_INT;
                // The tag names the blocked destination only when the purchase screen is shown;
                // otherwise it is empty.
                ActivityLauncher.launchActivity(returningHomeActivity, AdPlacements.purchaseRequired ? new InAppPurchaseActivity() : new MainActivity(), AdPlacements.purchaseRequired ? "main" : "", "finishes", AdPlacements.mainAdPlacement);
                return;
            case 2:
                int i4 = ReturningHomeActivity.DEFAULT_INT;
                ActivityLauncher.launchActivity(returningHomeActivity, AdPlacements.purchaseRequired ? new InAppPurchaseActivity() : new SelvoRaActivity(), AdPlacements.purchaseRequired ? "clap" : "", "finishes", AdPlacements.clapAdPlacement);
                return;
            default:
                int i5 = ReturningHomeActivity.DEFAULT_INT;
                ActivityLauncher.launchActivity(returningHomeActivity, AdPlacements.purchaseRequired ? new InAppPurchaseActivity() : new DontTouchActivity(), AdPlacements.purchaseRequired ? "motion" : "", "finishes", AdPlacements.motionAdPlacement);
                return;
        }
    }
}
