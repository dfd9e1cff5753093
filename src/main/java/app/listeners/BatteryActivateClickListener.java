/*
 * Activates battery protection from the setup dialog of the battery screen. A click first requires
 * at least one of the two alarm flags set by BatteryAlarmClickListener. It then switches the
 * screen to its activated look, stores the active flag and starts BatteryProtectionService if it
 * is not running. Next it parses the low and full thresholds typed in the dialog and saves them to
 * preferences. Finally it launches the follow-up block and closes the dialog.
 */
package app.listeners;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import com.ralledor.antitheft.Activities.BatteryDetectionActivity;
import com.ralledor.antitheft.Services.SeparateServices.BatteryProtectionService;
import com.ralledor.findmyphone.R;
import kotlin.jvm.internal.Ref;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.settings.AppSettings;

public final class BatteryActivateClickListener implements View.OnClickListener {
    public final BatteryDetectionActivity activity;
    public final EditText lowLevelInput;
    public final EditText fullLevelInput;
    /**
     * Shared holder whose element must already be the AlertDialog when a click arrives, because
     * onClick casts it and dismisses it last.
     */
    public final Ref.ObjectRef alertDialog;

    public BatteryActivateClickListener(
        BatteryDetectionActivity activity,
        EditText lowLevelInput,
        EditText fullLevelInput,
        Ref.ObjectRef alertDialog
    ) {
        this.activity = activity;
        this.lowLevelInput = lowLevelInput;
        this.fullLevelInput = fullLevelInput;
        this.alertDialog = alertDialog;
    }

    @Override
    public final void onClick(View v) {
        BatteryDetectionActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Ref.ObjectRef alertDialog = this.alertDialog;
        Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
        AppSettings settings = activity.batteryStateStore;
        Intrinsics.checkNotNull(settings);
        // Both alarm flags default to false when absent. With neither chosen, the click only shows
        // a toast; the active flag, the screen and the service are left as they were.
        if (!settings.prefs.getBoolean("BATTERY_LOW_ALARM", false)) {
            AppSettings settings1 = activity.batteryStateStore;
            Intrinsics.checkNotNull(settings1);
            if (!settings1.prefs.getBoolean("BATTERY_FULL_ALARM", false)) {
                Toast.makeText(activity, activity.getResources().getString(R.string.selectanyoption), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        activity.getBinding().imageTwo.setImageResource(R.drawable.switch_on);
        activity.getBinding().gifView.setImageResource(R.drawable.activateactivated);
        activity.getBinding().textOne.setText(activity.getResources().getString(R.string.activated));
        AppSettings settings1 = activity.batteryStateStore;
        Intrinsics.checkNotNull(settings1);
        // The active flag is stored before the service check, so it is written even when the
        // service is already running.
        settings1.setBatteryAlarmActive(true);
        if (!activity.isServiceRunning(BatteryProtectionService.class)) {
            // On API 26 and above the start goes through ContextCompat.startForegroundService; on
            // older versions it uses plain startService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ContextCompat.startForegroundService(activity, new Intent(activity, BatteryProtectionService.class));
            } else {
                activity.startService(new Intent(activity, BatteryProtectionService.class));
            }
        }
        // 40 is the fallback when the low field does not parse. An empty field or "abc" shows the
        // invalid-input toast and 40 is still written, while "25" writes 25. No range check
        // happens here, so "150" is stored as typed.
        int lowLevel = 40;
        String lowText = this.lowLevelInput.getText().toString();
        try {
            lowLevel = Integer.parseInt(lowText);
        } catch (NumberFormatException e) {
            Toast.makeText(activity, activity.getResources().getString(R.string.invalidinout), Toast.LENGTH_SHORT).show();
        }
        AppSettings settings3 = activity.batteryStateStore;
        Intrinsics.checkNotNull(settings3);
        settings3.prefs.edit().putInt("BATTERY_LEVEL_MAINTAIN", lowLevel).apply();
        // Same pattern for the full level, with fallback 100. A parse failure in one field does
        // not stop the other from being parsed and saved.
        int fullLevel = 100;
        String fullText = this.fullLevelInput.getText().toString();
        try {
            fullLevel = Integer.parseInt(fullText);
        } catch (NumberFormatException e2) {
            Toast.makeText(activity, activity.getResources().getString(R.string.invalidinout), Toast.LENGTH_SHORT).show();
        }
        AppSettings settings4 = activity.batteryStateStore;
        Intrinsics.checkNotNull(settings4);
        settings4.prefs.edit().putInt("BATTERY_LEVEL_FULL", fullLevel).apply();
        // BatteryLevelStartDialogBlock is launched for the activity before the dialog is closed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BatteryLevelStartDialogBlock(activity, null));
        ((AlertDialog) alertDialog.element).dismiss();
    }
}
