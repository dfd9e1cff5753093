package app.listeners;

import android.view.View;

import com.ralledor.antitheft.Activities.WirelessActivity;

/**
 * The start button of the wireless screen's stop-the-other-services dialog: WirelessClickListener3
 * with its selector (0).
 */
public final class WirelessStopDialogListener implements View.OnClickListener {
    private final WirelessClickListener3 listener;

    public WirelessStopDialogListener(WirelessActivity activity, app.internal.DialogHolder dialogHolder, int selector) {
        this.listener = new WirelessClickListener3(activity, dialogHolder, selector);
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
    }
}
