/*
 * Routes taps on the returning-home screen, where each id picks a destination. When
 * AdPlacements.showInAppAfterReturning is set, the in-app purchase screen takes the place of every
 * destination.
 */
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

public final class ReturningHomeClickListener implements View.OnClickListener {
    /**
     * Id 0 starts its target directly. Ids 1, 2 and any other value go through ActivityLauncher,
     * each with its own interstitial placement.
     */
    public final int actionId;
    public final ReturningHomeActivity activity;

    public ReturningHomeClickListener(ReturningHomeActivity returningHomeActivity, int actionId) {
        this.actionId = actionId;
        this.activity = returningHomeActivity;
    }

    @Override
    public final void onClick(View view) {
        ReturningHomeActivity returningHomeActivity = this.activity;
        switch (this.actionId) {
            // Starts the target directly and finishes this screen, with no ad placement. The
            // target is the purchase screen when showInAppAfterReturning is set, otherwise the main
            // screen.
            case 0:
                returningHomeActivity.startActivity(AdPlacements.showInAppAfterReturning ? new Intent(returningHomeActivity, InAppPurchaseActivity.class) : new Intent(returningHomeActivity, MainActivity.class));
                returningHomeActivity.finish();
                return;
            case 1:
                // A per-button tag ("main" here, "clap" and "motion" below) is passed only when
                // the purchase screen takes the place of the target; otherwise the tag is empty.
                ActivityLauncher.launchActivity(returningHomeActivity, AdPlacements.showInAppAfterReturning ? new InAppPurchaseActivity() : new MainActivity(), AdPlacements.showInAppAfterReturning ? "main" : "", "finishes", AdPlacements.interstitialReturningHomeToMain);
                return;
            case 2:
                ActivityLauncher.launchActivity(returningHomeActivity, AdPlacements.showInAppAfterReturning ? new InAppPurchaseActivity() : new SelvoRaActivity(), AdPlacements.showInAppAfterReturning ? "clap" : "", "finishes", AdPlacements.interstitialReturningHomeToSelvoRa);
                return;
            // Covers id 3 and every other value not matched above.
            default:
                ActivityLauncher.launchActivity(returningHomeActivity, AdPlacements.showInAppAfterReturning ? new InAppPurchaseActivity() : new DontTouchActivity(), AdPlacements.showInAppAfterReturning ? "motion" : "", "finishes", AdPlacements.interstitialReturningHomeToDontTouch);
                return;
        }
    }
}
