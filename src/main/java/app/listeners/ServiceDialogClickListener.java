package app.listeners;

import android.view.View;

import com.ralledor.antitheft.Activities.BatteryDetectionActivity;

/**
 * The start button of the battery screen's start dialogs: BatteryDetectionClickListener2 with its
 * mode (1 battery level, 2 stop the other services, 3 charger).
 */
public final class ServiceDialogClickListener implements View.OnClickListener {
    private final BatteryDetectionClickListener2 listener;

    public ServiceDialogClickListener(BatteryDetectionActivity activity, n9.m_2 dialogHolder, int mode) {
        this.listener = new BatteryDetectionClickListener2(activity, dialogHolder, mode);
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
    }
}
