/*
 * Handles three clicks on the clap-detection screen, picked by the action code given to the
 * constructor. Code 0 shows a how-to dialog that only its own button can close; code 1 returns to
 * MainActivity through ActivityLauncher with an interstitial placement; any other code opens
 * AIAntiTheftActivity. ClapsServiceClickListener uses code 2 for the start-AI button of its
 * stop-others dialog.
 */
package app.selvora;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.activity.NoOpLambda;
import androidx.appcompat.app.AlertDialog;
import app.listeners.CloseDialogClickListener;
import app.ads.AdPlacements;

import com.ralledor.antitheft.Activities.AIAntiTheftActivity;
import com.ralledor.antitheft.Activities.ClapsandWhistle.SelvoRaActivity;
import com.ralledor.antitheft.MainActivity;
import com.ralledor.findmyphone.R;

import app.utils.ActivityLauncher;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ClapHelpClickListener implements View.OnClickListener {
   public final int action;
   public final SelvoRaActivity activity;

   public ClapHelpClickListener(SelvoRaActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      SelvoRaActivity activity = this.activity;
      switch (action) {
         case 0:
            Intrinsics.checkNotNullParameter(activity, "this$0");
            // The holder is created empty and filled after create(), then handed to the close
            // listener, which reads the dialog from it at click time.
            Ref.ObjectRef<Dialog> dialogHolder = new Ref.ObjectRef<>();
            View dialogView = LayoutInflater.from(activity).inflate(R.layout.clap_howtouse, null);

            Intrinsics.checkNotNullExpressionValue(dialogView, "inflate(...)");

            AlertDialog.Builder builder = new AlertDialog.Builder(activity,R.style.RoundedCornersDialog);
            builder.setView(dialogView);
            dialogHolder.element = builder.create();

            ((AlertDialog) dialogHolder.element).show();
            ((AlertDialog) dialogHolder.element).setCancelable(false);
            // With the dialog made non-cancelable, back presses and outside touches leave it open,
            // so this button is the only way out.
            Button enableButton = dialogView.findViewById(R.id.startbutton);
            // The code 10 is read by CloseDialogClickListener. The button here only dismisses
            // this dialog.
            CloseDialogClickListener dismissClickListener = new CloseDialogClickListener(10, dialogHolder);
            enableButton.setOnClickListener(dismissClickListener);
            ((AlertDialog) dialogHolder.element).show();
            break;
         case 1:
            Intrinsics.checkNotNullParameter(activity, "this$0");
            ActivityLauncher.launchActivity(activity, new MainActivity(), "","finishes", AdPlacements.interstitialSelvoRaToHome);
            break;
         default:
            Intrinsics.checkNotNullParameter(activity, "this$0");
            // INTENT_SETUP is applied to the intent before startActivity, so whatever it sets
            // reaches AIAntiTheftActivity.
            NoOpLambda launcher = NoOpLambda.INTENT_SETUP;
            Intent intent = new Intent(activity, AIAntiTheftActivity.class);
            launcher.invoke(intent);
            activity.startActivity(intent);
            break;
      }
   }
}
