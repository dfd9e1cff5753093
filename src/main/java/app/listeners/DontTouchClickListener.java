package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import app.utils.ActivityLauncher;
import app.utils.ServiceUtils;
import androidx.activity.i0_2;
import com.google.android.gms.internal.ads.to0;
import com.ralledor.antitheft.Activities.AIAntiTheftActivity;
import com.ralledor.antitheft.Activities.DontTouchActivity;
import com.ralledor.antitheft.MainActivity;
import com.ralledor.findmyphone.R;
import e.j_2;
import kotlin.jvm.internal.Intrinsics;
import n9.m_2;
import app.ads.AdPlacements;

/**
 * Click handler for DontTouchActivity. kind 0 shows the how-to dialog, kind 1 leaves through
 * ActivityLauncher with the FINISH placement, and any other value opens AIAntiTheftActivity.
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
                // The dialog is stored in dialogHolder.x so the start button's ClickActionListener
                // receives it.
                m_2 dialogHolder = new m_2();
                View inflate = LayoutInflater.from(activity).inflate(R.layout.donttouch_howtouse, null);
                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
                to0 builder = new to0(activity, R.style.RoundedCornersDialog);
                builder.p(inflate);
                Dialog dialog = builder.k();
                dialogHolder.x = dialog;
                dialog.show();
                ((j_2) dialogHolder.x).setCancelable(false);
                ((Button) inflate.findViewById(R.id.startbutton)).setOnClickListener(new ClickActionListener(19, dialogHolder));
                ((j_2) dialogHolder.x).show();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Both flags are set before launchActivity runs.
                ServiceUtils.finishPending = true;
                ServiceUtils.restartPending = false;
                ActivityLauncher.launchActivity(activity, new MainActivity(), "", "finishes", AdPlacements.FINISH);
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                i0_2 launcher = i0_2.J;
                // The intent goes through i0_2.J.h before it is started.
                Intent launchIntent = new Intent(activity, AIAntiTheftActivity.class);
                launcher.h(launchIntent);
                activity.startActivity(launchIntent);
                return;
        }
    }
}
