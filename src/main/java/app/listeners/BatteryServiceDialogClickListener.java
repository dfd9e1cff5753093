/*
 * Handles clicks from the battery detection screen's dialogs, with actionId choosing one of seven
 * branches: turn the battery alarm off, open the level-setup dialog, stop every protection
 * service, start battery protection, or switch it off in one of three ways. Each branch changes
 * the activity's binding views and its batteryStateStore flags or prefs, starts or stops services,
 * and then dismisses the dialog in dialogHolder. Branch 1 builds a second dialog and wires this
 * same class to that dialog's cross and cancel buttons (ids 5 and 6) through a new holder. One
 * class therefore serves both the outer dialog and the nested one.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import com.google.android.gms.internal.play_billing.CurrentActivityHolder;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralledor.antitheft.Activities.BatteryDetectionActivity;
import com.ralledor.antitheft.Services.AllAIServices;
import com.ralledor.antitheft.Services.BasicAIServices.BasicAIBatteryDetectionService;
import com.ralledor.antitheft.Services.BasicAIServices.BasicAIClapService;
import com.ralledor.antitheft.Services.BasicAIServices.BasicAIPocketModeServices;
import com.ralledor.antitheft.Services.BasicAIServices.BasicAIWhistleAlertService;
import com.ralledor.antitheft.Services.MyServices;
import com.ralledor.antitheft.Services.SeparateServices.BatteryProtectionService;
import com.ralledor.antitheft.Services.SeparateServices.MotionDetectionService;
import com.ralledor.antitheft.Services.SeparateServices.PocketDetectionService;
import com.ralledor.antitheft.Services.SeparateServices.WirelessConnectivityService;
import com.ralledor.antitheft.Services.WhistleServices;
import com.ralledor.findmyphone.R;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.helpers.DialogHelper;

/**
 * An instance is tied to one activity, one holder and one action for its whole life, because all
 * three fields are final and only the constructor sets them.
 */
public final class BatteryServiceDialogClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 5 have their own case, and every other value,
     * including the 6 used by the nested cancel button, goes to the default branch.
     */
    public final int actionId;
    /**
     * All UI and state changes go through this activity: its binding views, its batteryStateStore
     * flags and prefs, and its service start and stop calls.
     */
    public final BatteryDetectionActivity activity;
    /**
     * This holds the dialog the click belongs to. Every branch ends by dismissing it, so it
     * must be set before any click arrives.
     */
    public final Ref.ObjectRef dialogHolder;

    /**
     * The holder is read only when a click arrives, so it may be filled after construction as long
     * as that happens before the first click.
     */
    public BatteryServiceDialogClickListener(BatteryDetectionActivity activity, Ref.ObjectRef dialogHolder, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
        this.dialogHolder = dialogHolder;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        Ref.ObjectRef dialogHolder = this.dialogHolder;
        BatteryDetectionActivity batteryDetectionActivity = this.activity;
        // Each branch returns right after dismissing the held dialog, so nothing after the
        // switch ever runs.
        switch (actionId) {
            // Turns the battery alarm fully off. The alarm switch, main button and caption go back
            // to their idle look, and both the alarm flag and the running flag are cleared.
            case 0:
                batteryDetectionActivity.getBinding().imageTwo.setImageResource(R.drawable.switch_off);
                batteryDetectionActivity.batteryStateStore.setBatteryAlarmActive(false);
                batteryDetectionActivity.batteryStateStore.setBatteryServiceRunning(false);
                batteryDetectionActivity.getBinding().gifView.setImageResource(R.drawable.start_service_btn);
                batteryDetectionActivity.getBinding().layoutTwo.setBackgroundResource(R.drawable.unselect_bg);
                batteryDetectionActivity.getBinding().textOne.setText(batteryDetectionActivity.getResources().getString(R.string.taptoactivate));
                // Both alarm prefs end up false, one through DialogHelper and one through a direct
                // editor with apply(), so later reads of either key see the alarm off.
                DialogHelper.putBoolean(batteryDetectionActivity.batteryStateStore.prefs, "BATTERY_FULL_ALARM", false);
                batteryDetectionActivity.batteryStateStore.prefs.edit().putBoolean("BATTERY_LOW_ALARM", false).apply();
                // stopService is only called when the service is running. The held dialog is
                // dismissed on both paths.
                if (batteryDetectionActivity.isServiceRunning(BatteryProtectionService.class)) {
                    batteryDetectionActivity.stopService(new Intent(batteryDetectionActivity, BatteryProtectionService.class));
                    ((AlertDialog) dialogHolder.element).dismiss();
                    return;
                } else {
                    ((AlertDialog) dialogHolder.element).dismiss();
                    return;
                }
            // Logs a start event and builds the level-setup dialog, seeded from prefs. The new
            // dialog is shown before the clicked dialog is dismissed, so the screen is never left
            // without one.
            case 1:
                // The analytics instance is built from the static current-activity holder, not
                // from this listener's activity.
                Activity currentActivity = CurrentActivityHolder.currentActivity;
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(currentActivity);
                Intrinsics.checkNotNullExpressionValue(analytics, "getInstance(...)");
                Bundle bundle = new Bundle();
                bundle.putString("battery_detection_service_start", "battery_detection_service_start");
                analytics.logEvent("battery_detection_service_start", bundle);
                // A fresh holder for the nested dialog. It is filled before any listener below is
                // created, and those listeners close this new dialog, not the outer one.
                Ref.ObjectRef dialogHolder2 = new Ref.ObjectRef();
                View inflate = LayoutInflater.from(batteryDetectionActivity).inflate(R.layout.battery_low_full_services_start, null);
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(batteryDetectionActivity, R.style.RoundedCornersDialog);
                dialogBuilder.setView(inflate);
                Dialog dialog = dialogBuilder.create();
                dialogHolder2.element = dialog;
                dialog.show();
                ((AlertDialog) dialogHolder2.element).setCancelable(false);
                ImageView crossButton = (ImageView) inflate.findViewById(R.id.crossdialog);
                ImageView fullAlarmIcon = (ImageView) inflate.findViewById(R.id.batteryfull);
                ImageView lowAlarmIcon = (ImageView) inflate.findViewById(R.id.batterylow);
                Button cancelButton = (Button) inflate.findViewById(R.id.btncancel);
                Button okButton = (Button) inflate.findViewById(R.id.btnok);
                EditText lowLevelInput = (EditText) inflate.findViewById(R.id.edittextLevel);
                EditText fullLevelInput = (EditText) inflate.findViewById(R.id.batteryfulllevel);
                // Stored levels seed the fields, with 10 for low and 100 for full when nothing is
                // saved. On a first run the fields show 10 and 100, both inside their filter
                // ranges.
                String lowLevel = String.valueOf(batteryDetectionActivity.batteryStateStore.prefs.getInt("BATTERY_LEVEL_MAINTAIN", 10));
                String fullLevel = String.valueOf(batteryDetectionActivity.batteryStateStore.prefs.getInt("BATTERY_LEVEL_FULL", 100));
                lowLevelInput.setText(lowLevel);
                fullLevelInput.setText(fullLevel);
                // Type 0 accepts 1 to 100 and any other type accepts 1 to 40. So the low field is
                // capped at 40 and the full field at 100. Swapping the two filters would block any
                // full level above 40.
                InputRangeFilter fullLevelFilter = new InputRangeFilter(0);
                InputRangeFilter lowLevelFilter = new InputRangeFilter(1);
                lowLevelInput.setFilters(new InputFilter[]{lowLevelFilter});
                fullLevelInput.setFilters(new InputFilter[]{fullLevelFilter});
                // Watcher type 0 goes with the low field and type 1 with the full field, which is
                // the reverse of the filter types above.
                lowLevelInput.addTextChangedListener(new BatteryLevelTextWatcher(batteryDetectionActivity, lowLevelInput, 0));
                fullLevelInput.addTextChangedListener(new BatteryLevelTextWatcher(batteryDetectionActivity, fullLevelInput, 1));
                // Id 5 on the cross icon switches the alarm image off, clears the alarm flag,
                // stops the service if it is running and closes the nested dialog. Id 6 on cancel
                // takes the default branch, which also resets the main button and caption.
                crossButton.setOnClickListener(new BatteryServiceDialogClickListener(batteryDetectionActivity, dialogHolder2, 5));
                fullAlarmIcon.setOnClickListener(new BatteryAlarmClickListener(batteryDetectionActivity, fullAlarmIcon, 0));
                lowAlarmIcon.setOnClickListener(new BatteryAlarmClickListener(batteryDetectionActivity, lowAlarmIcon, 1));
                cancelButton.setOnClickListener(new BatteryServiceDialogClickListener(batteryDetectionActivity, dialogHolder2, 6));
                // The OK listener receives both fields and the nested holder, so it has the
                // entered levels and can close this dialog itself.
                okButton.setOnClickListener(new BatteryActivateClickListener(batteryDetectionActivity, lowLevelInput, fullLevelInput, dialogHolder2));
                ((AlertDialog) dialogHolder2.element).show();
                ((AlertDialog) dialogHolder.element).dismiss();
                return;
            // Stops every protection feature, not only the battery one. Each service is stopped
            // only when it is running or flagged active, and its stored flag is cleared before the
            // stop call.
            case 2:
                batteryDetectionActivity.getBinding().gifView.setImageResource(R.drawable.start_service_btn);
                // AllAIServices covers four features, so the clap, whistle, pocket and battery
                // flags are all cleared before it is stopped.
                if (batteryDetectionActivity.isServiceRunning(AllAIServices.class)) {
                    batteryDetectionActivity.batteryStateStore.setClapEnabled(false);
                    batteryDetectionActivity.batteryStateStore.setWhistleEnabled(false);
                    batteryDetectionActivity.batteryStateStore.setPocketEnabled(false);
                    batteryDetectionActivity.batteryStateStore.setBatteryEnabled(false);
                    batteryDetectionActivity.stopService(new Intent(batteryDetectionActivity, AllAIServices.class));
                }
                // The basic-AI services below are checked against the live list of running
                // services, not against stored flags.
                if (batteryDetectionActivity.isServiceRunning(BasicAIWhistleAlertService.class)) {
                    batteryDetectionActivity.batteryStateStore.setBasicAiWhistleActive(false);
                    batteryDetectionActivity.stopService(new Intent(batteryDetectionActivity, BasicAIWhistleAlertService.class));
                }
                if (batteryDetectionActivity.isServiceRunning(BasicAIPocketModeServices.class)) {
                    batteryDetectionActivity.batteryStateStore.setBasicAiPocketActive(false);
                    batteryDetectionActivity.stopService(new Intent(batteryDetectionActivity, BasicAIPocketModeServices.class));
                }
                if (batteryDetectionActivity.isServiceRunning(BasicAIClapService.class)) {
                    batteryDetectionActivity.batteryStateStore.setBasicAiClapActive(false);
                    batteryDetectionActivity.stopService(new Intent(batteryDetectionActivity, BasicAIClapService.class));
                }
                if (batteryDetectionActivity.isServiceRunning(BasicAIBatteryDetectionService.class)) {
                    batteryDetectionActivity.batteryStateStore.setBasicAiBatteryActive(false);
                    batteryDetectionActivity.stopService(new Intent(batteryDetectionActivity, BasicAIBatteryDetectionService.class));
                }
                // From here on the checks read stored flags, so a service that is running while
                // its flag is false is not stopped by this branch.
                if (batteryDetectionActivity.batteryStateStore.isMyServiceActive()) {
                    batteryDetectionActivity.batteryStateStore.setMyServiceActive(false);
                    batteryDetectionActivity.batteryStateStore.setMyServiceActive(false);
                    Intent intent = new Intent(batteryDetectionActivity, MyServices.class);
                    // The intent carries a stop action as well as naming MyServices; stopService
                    // matches the service by the named component.
                    intent.setAction("com.truiton.foregroundservice.action.stopforeground");
                    batteryDetectionActivity.stopService(intent);
                }
                if (batteryDetectionActivity.batteryStateStore.isWhistleActive()) {
                    batteryDetectionActivity.batteryStateStore.setWhistleActive(false);
                    batteryDetectionActivity.stopService(new Intent(batteryDetectionActivity, WhistleServices.class));
                }
                if (batteryDetectionActivity.batteryStateStore.isMyServiceActive()) {
                    batteryDetectionActivity.batteryStateStore.setMyServiceActive(false);
                    batteryDetectionActivity.stopService(new Intent(batteryDetectionActivity, MyServices.class));
                }
                if (batteryDetectionActivity.batteryStateStore.isMotionActive()) {
                    batteryDetectionActivity.batteryStateStore.setMotionActive(false);
                    batteryDetectionActivity.stopService(new Intent(batteryDetectionActivity, MotionDetectionService.class));
                }
                if (batteryDetectionActivity.batteryStateStore.isPocketActive()) {
                    batteryDetectionActivity.batteryStateStore.setPocketActive(false);
                    batteryDetectionActivity.stopService(new Intent(batteryDetectionActivity, PocketDetectionService.class));
                }
                // Wi-Fi and Bluetooth both map to WirelessConnectivityService. Each flag is
                // cleared on its own, and a second stopService on a service that has already
                // stopped has no effect.
                if (batteryDetectionActivity.batteryStateStore.isWifiActive()) {
                    batteryDetectionActivity.batteryStateStore.setWifiActive(false);
                    batteryDetectionActivity.stopService(new Intent(batteryDetectionActivity, WirelessConnectivityService.class));
                }
                if (batteryDetectionActivity.batteryStateStore.isBluetoothActive()) {
                    batteryDetectionActivity.batteryStateStore.setBluetoothActive(false);
                    batteryDetectionActivity.stopService(new Intent(batteryDetectionActivity, WirelessConnectivityService.class));
                }
                // Only the caption is reset here, because the main button image was already reset
                // at the top of this branch.
                batteryDetectionActivity.getBinding().textOne.setText(batteryDetectionActivity.getResources().getString(R.string.taptoactivate));
                ((AlertDialog) dialogHolder.element).dismiss();
                return;
            // Starts battery protection. The row switch, main button, row background and caption
            // change to the active look, and the running flag is saved before the service is
            // started.
            case 3:
                batteryDetectionActivity.getBinding().imageFour.setImageResource(R.drawable.switch_on);
                batteryDetectionActivity.getBinding().gifView.setImageResource(R.drawable.activateactivated);
                batteryDetectionActivity.getBinding().layoutThree.setBackgroundResource(R.drawable.select_bg);
                batteryDetectionActivity.getBinding().textOne.setText(batteryDetectionActivity.getResources().getString(R.string.activated));
                batteryDetectionActivity.batteryStateStore.setBatteryServiceRunning(true);
                // From Android 8.0 (API 26) background service starts are restricted, so
                // startForegroundService is used there; the service must then call startForeground
                // within the platform's time limit.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ContextCompat.startForegroundService(batteryDetectionActivity, new Intent(batteryDetectionActivity, BatteryProtectionService.class));
                } else {
                    batteryDetectionActivity.startService(new Intent(batteryDetectionActivity, BatteryProtectionService.class));
                }
                // The coroutine runs in the activity's lifecycle scope, so it is cancelled if the
                // activity is destroyed. It is launched after the start request and before the
                // dialog closes.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(batteryDetectionActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChargerStartDialogBlock(batteryDetectionActivity, null));
                ((AlertDialog) dialogHolder.element).dismiss();
                return;
            // Turns protection off from the charger row. The switch icon follows the dark-mode
            // setting, and unlike branches 0, 5 and default, stopService is called without first
            // checking whether the service runs.
            case 4:
                if (batteryDetectionActivity.batteryStateStore.isDarkMode()) {
                    batteryDetectionActivity.getBinding().imageFour.setImageResource(R.drawable.darkoffbutton);
                } else {
                    batteryDetectionActivity.getBinding().imageFour.setImageResource(R.drawable.switch_off);
                }
                batteryDetectionActivity.getBinding().gifView.setImageResource(R.drawable.start_service_btn);
                batteryDetectionActivity.getBinding().layoutThree.setBackgroundResource(R.drawable.unselect_bg);
                batteryDetectionActivity.getBinding().textOne.setText(batteryDetectionActivity.getResources().getString(R.string.taptoactivate));
                batteryDetectionActivity.batteryStateStore.setBatteryAlarmActive(false);
                batteryDetectionActivity.batteryStateStore.setBatteryServiceRunning(false);
                batteryDetectionActivity.stopService(new Intent(batteryDetectionActivity, BatteryProtectionService.class));
                ((AlertDialog) dialogHolder.element).dismiss();
                return;
            // A lighter reset than default. Only the alarm switch image and the alarm flag change,
            // while the main button, caption and running flag stay as they are.
            case 5:
                batteryDetectionActivity.getBinding().imageTwo.setImageResource(R.drawable.switch_off);
                batteryDetectionActivity.batteryStateStore.setBatteryAlarmActive(false);
                if (batteryDetectionActivity.isServiceRunning(BatteryProtectionService.class)) {
                    batteryDetectionActivity.stopService(new Intent(batteryDetectionActivity, BatteryProtectionService.class));
                    ((AlertDialog) dialogHolder.element).dismiss();
                    return;
                } else {
                    ((AlertDialog) dialogHolder.element).dismiss();
                    return;
                }
            // Reached for id 6 from the nested cancel button and for any id above 5. It resets the
            // main button and caption too, but leaves batteryServiceRunning as it is.
            default:
                batteryDetectionActivity.getBinding().imageTwo.setImageResource(R.drawable.switch_off);
                batteryDetectionActivity.getBinding().gifView.setImageResource(R.drawable.start_service_btn);
                batteryDetectionActivity.getBinding().textOne.setText(batteryDetectionActivity.getResources().getString(R.string.taptoactivate));
                batteryDetectionActivity.batteryStateStore.setBatteryAlarmActive(false);
                if (batteryDetectionActivity.isServiceRunning(BatteryProtectionService.class)) {
                    batteryDetectionActivity.stopService(new Intent(batteryDetectionActivity, BatteryProtectionService.class));
                    ((AlertDialog) dialogHolder.element).dismiss();
                    return;
                } else {
                    ((AlertDialog) dialogHolder.element).dismiss();
                    return;
                }
        }
    }
}
