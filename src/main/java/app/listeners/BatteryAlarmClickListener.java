/*
 * Toggles one of the two battery alarm flags in the activity's batteryStateStore and swaps the
 * icon to match the new state. alarmType 0 works on BATTERY_FULL_ALARM and every other value on
 * BATTERY_LOW_ALARM. BatteryActivateClickListener later requires at least one of these flags to be
 * true.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;

import app.helpers.DialogHelper;
import com.ralledor.antitheft.Activities.BatteryDetectionActivity;
import com.ralledor.findmyphone.R;
import kotlin.jvm.internal.Intrinsics;
import app.settings.AppSettings;

public final class BatteryAlarmClickListener implements View.OnClickListener {
    public final int alarmType;
    public final BatteryDetectionActivity activity;
    public final ImageView icon;

    public BatteryAlarmClickListener(BatteryDetectionActivity activity, ImageView icon, int alarmType) {
        this.alarmType = alarmType;
        this.activity = activity;
        this.icon = icon;
    }

    @Override
    public final void onClick(View view) {
        // Each branch reads the current flag, which is false when absent, and writes its opposite.
        // A flag that was true shows the off icon and stores false; one that was false shows the
        // on icon and stores true.
        switch (this.alarmType) {
            case 0:
                BatteryDetectionActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ImageView iconView = this.icon;
                AppSettings settings = activity.batteryStateStore;
                Intrinsics.checkNotNull(settings);
                AppSettings settings1;
                // Example: with the full alarm stored as true, a click sets the fulloff icon and
                // falls through to store false below. A second click sets fullon and stores true.
                if (settings.prefs.getBoolean("BATTERY_FULL_ALARM", false)) {
                    iconView.setImageResource(R.drawable.fulloff);
                    settings1 = activity.batteryStateStore;
                    Intrinsics.checkNotNull(settings1);
                } else {
                    iconView.setImageResource(R.drawable.fullon);
                    settings1 = activity.batteryStateStore;
                    Intrinsics.checkNotNull(settings1);
                    DialogHelper.putBoolean(settings1.prefs, "BATTERY_FULL_ALARM", true);
                    return;
                }
                DialogHelper.putBoolean(settings1.prefs, "BATTERY_FULL_ALARM", false);
                return;
            // Any alarmType other than 0 lands here, so the low alarm is the default target.
            default:
                BatteryDetectionActivity activity2 = this.activity;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                ImageView iconView2 = this.icon;
                AppSettings settings2 = activity2.batteryStateStore;
                Intrinsics.checkNotNull(settings2);
                AppSettings settings3;
                if (settings2.prefs.getBoolean("BATTERY_LOW_ALARM", false)) {
                    iconView2.setImageResource(R.drawable.lowoff);
                    settings3 = activity2.batteryStateStore;
                    Intrinsics.checkNotNull(settings3);
                } else {
                    iconView2.setImageResource(R.drawable.lowon);
                    settings3 = activity2.batteryStateStore;
                    Intrinsics.checkNotNull(settings3);
                    DialogHelper.putBoolean(settings3.prefs, "BATTERY_LOW_ALARM", true);
                    return;
                }
                DialogHelper.putBoolean(settings3.prefs, "BATTERY_LOW_ALARM", false);
                return;
        }
    }
}
