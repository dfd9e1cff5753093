/*
 * Handles buttons tied to the battery detection screen, chosen by actionId. 0 opens a
 * non-cancellable how-to-use dialog, and 1 clears the battery-level and charger selections and
 * returns to MainActivity. Any other value opens AIAntiTheftActivity; the startai button of the
 * stop dialog in BatteryDetectionClickListener is given this form with action 2.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.activity.NoOpLambda;
import androidx.appcompat.app.AlertDialog;
import app.ads.AdPlacements;
import com.ralledor.antitheft.Activities.AIAntiTheftActivity;
import com.ralledor.antitheft.Activities.BatteryDetectionActivity;
import com.ralledor.antitheft.MainActivity;
import com.ralledor.findmyphone.R;
import app.utils.ActivityLauncher;
import app.utils.ServiceUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class BatteryDialogClickListener implements View.OnClickListener {
    public final BatteryDetectionActivity activity;
    /**
     * Cases 0 and 1 are matched exactly; every other value takes the AIAntiTheftActivity path.
     */
    public final int actionId;

    @Override
    public final void onClick(View view) {
        BatteryDetectionActivity batteryDetectionActivity = this.activity;
        switch (this.actionId) {
            case 0:
                Intrinsics.checkNotNullParameter(batteryDetectionActivity, "this$0");
                // dialogRef passes the dialog to the CloseDialogClickListener with code 3 on the
                // start button. Because the dialog is not cancellable, back presses and outside
                // taps do not close it.
                Ref.ObjectRef dialogRef = new Ref.ObjectRef();
                View viewInflate = LayoutInflater.from(batteryDetectionActivity).inflate(R.layout.battery_howtouse, null);
                Intrinsics.checkNotNullExpressionValue(viewInflate, "inflate(...)");
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(batteryDetectionActivity, R.style.RoundedCornersDialog);
                dialogBuilder.setView(viewInflate);
                Dialog myAlertDialog = dialogBuilder.create();
                dialogRef.element = myAlertDialog;
                myAlertDialog.show();
                ((AlertDialog) dialogRef.element).setCancelable(false);
                ((Button) viewInflate.findViewById(R.id.startbutton)).setOnClickListener(new CloseDialogClickListener(3, dialogRef));
                ((AlertDialog) dialogRef.element).show();
                break;
            case 1:
                Intrinsics.checkNotNullParameter(batteryDetectionActivity, "this$0");
                // Both static selection flags are cleared before leaving, so later reads see
                // neither option selected.
                ServiceUtils.batteryLevelSelected = false;
                ServiceUtils.chargerSelected = false;
                ActivityLauncher.launchActivity(batteryDetectionActivity, new MainActivity(), "", "finishes", AdPlacements.interstitialBatteryDetectionToMain);
                break;
            default:
                Intrinsics.checkNotNullParameter(batteryDetectionActivity, "this$0");
                // The Intent passes through NoOpLambda.INTENT_SETUP before startActivity. Nothing
                // on this path finishes the current activity.
                NoOpLambda intentHandler = NoOpLambda.INTENT_SETUP;
                Intent intent = new Intent(batteryDetectionActivity, AIAntiTheftActivity.class);
                intentHandler.invoke(intent);
                batteryDetectionActivity.startActivity(intent);
                break;
        }
    }

    public BatteryDialogClickListener(BatteryDetectionActivity batteryDetectionActivity, int actionId) {
        this.actionId = actionId;
        this.activity = batteryDetectionActivity;
    }
}
