/*
 * A click listener for WhistleActivity whose behaviour is chosen by an integer action fixed at
 * construction. Action 0 shows a non-cancelable how-to-use dialog whose start button gets a
 * CloseDialogClickListener holding that dialog. Action 1 moves to MainActivity through
 * ActivityLauncher, using the whistle-to-main interstitial placement. Any other value builds an
 * intent for AIAntiTheftActivity, passes it to NoOpLambda.INTENT_SETUP and starts it.
 * WhistleSettingsClickListener creates it with action 2 for the start-AI button of the stop-others
 * dialog.
 */
package app.selvora;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.activity.NoOpLambda;
import androidx.appcompat.app.AlertDialog;
import com.ralledor.antitheft.Activities.AIAntiTheftActivity;
import com.ralledor.antitheft.Activities.ClapsandWhistle.WhistleActivity;
import com.ralledor.antitheft.MainActivity;
import com.ralledor.findmyphone.R;

import app.ads.AdPlacements;
import app.listeners.CloseDialogClickListener;
import app.utils.ActivityLauncher;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class WhistleActionListener implements View.OnClickListener {
    /**
     * Selects the onClick branch: only 0 and 1 have their own cases, so 2 or any other value runs
     * the default branch.
     */
    public final int action;
    public final WhistleActivity activity;

    public WhistleActionListener(WhistleActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        WhistleActivity activity = this.activity;
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The dialog goes into a Ref.ObjectRef so the start button's listener can reach it
                // after creation; the holder is filled before that listener is attached.
                Ref.ObjectRef<Dialog> dialogHolder = new Ref.ObjectRef<>();
                View inflate = LayoutInflater.from(activity).inflate(R.layout.whistle_howtouse, null);
                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity, R.style.RoundedCornersDialog);
                dialogBuilder.setView(inflate);
                Dialog dialog = dialogBuilder.create();
                dialogHolder.element = dialog;
                dialog.show();
                ((AlertDialog) dialogHolder.element).setCancelable(false);
                ((Button) inflate.findViewById(R.id.startbutton)).setOnClickListener(new CloseDialogClickListener(12, dialogHolder));
                ((AlertDialog) dialogHolder.element).show();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Navigation goes through ActivityLauncher rather than startActivity, with a new
                // MainActivity instance, an empty string, "finishes" and the ad placement as its
                // arguments.
                ActivityLauncher.launchActivity(activity, new MainActivity(), "", "finishes", AdPlacements.interstitialWhistleToMain);
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The intent is handed to INTENT_SETUP before startActivity, so anything that step
                // sets on it is in place when the activity is launched.
                NoOpLambda intentHandler = NoOpLambda.INTENT_SETUP;
                Intent intent = new Intent(activity, AIAntiTheftActivity.class);
                intentHandler.invoke(intent);
                activity.startActivity(intent);
                return;
        }
    }
}
