/*
 * The kind is fixed per instance, so each button gets a listener constructed with its own kind.
 * Case 0 builds a non-cancelable dialog from donttouch_howtouse whose start button closes it. Case
 * 1 sets the two ServiceUtils flags and hands off to ActivityLauncher. The default case starts
 * AIAntiTheftActivity directly, with no ad placement.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import app.utils.ActivityLauncher;
import app.utils.ServiceUtils;
import androidx.activity.NoOpLambda;
import com.ralledor.antitheft.Activities.AIAntiTheftActivity;
import com.ralledor.antitheft.Activities.DontTouchActivity;
import com.ralledor.antitheft.MainActivity;
import com.ralledor.findmyphone.R;
import kotlin.jvm.internal.Intrinsics;
import app.ads.AdPlacements;
import kotlin.jvm.internal.Ref;

/**
 * Click handler for DontTouchActivity. kind 0 shows the how-to dialog, kind 1 leaves through
 * ActivityLauncher with the interstitialDontTouchToMain placement, and any other value opens AIAntiTheftActivity.
 */
public final class DontTouchClickListener implements View.OnClickListener {
    public final int kind;
    public final DontTouchActivity activity;

    public DontTouchClickListener(DontTouchActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final DontTouchActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The dialog is stored in dialogHolder.element so the start button's
                // CloseDialogClickListener receives it.
                Ref.ObjectRef dialogHolder = new Ref.ObjectRef();
                // Inflated with no parent view, so the root's layout parameters are not applied;
                // the builder uses the view as it is.
                View inflate = LayoutInflater.from(activity).inflate(R.layout.donttouch_howtouse, null);
                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.RoundedCornersDialog);
                builder.setView(inflate);
                // The element is cast back to AlertDialog below and in the close listener, so it
                // must stay the dialog built here.
                Dialog dialog = builder.create();
                dialogHolder.element = dialog;
                dialog.show();
                ((AlertDialog) dialogHolder.element).setCancelable(false);
                ((Button) inflate.findViewById(R.id.startbutton)).setOnClickListener(new CloseDialogClickListener(19, dialogHolder));
                ((AlertDialog) dialogHolder.element).show();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Both static flags are written before the launch call, so they already hold these
                // values when ActivityLauncher runs.
                ServiceUtils.finishPending = true;
                ServiceUtils.restartPending = false;
                ActivityLauncher.launchActivity(activity, new MainActivity(), "", "finishes", AdPlacements.interstitialDontTouchToMain);
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                NoOpLambda launcher = NoOpLambda.INTENT_SETUP;
                // The intent goes through NoOpLambda.INTENT_SETUP before it is started.
                Intent launchIntent = new Intent(activity, AIAntiTheftActivity.class);
                launcher.invoke(launchIntent);
                // The activity is not finished here, only asked to start the new one.
                activity.startActivity(launchIntent);
                return;
        }
    }
}
