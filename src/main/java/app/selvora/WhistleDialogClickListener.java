/*
 * Handles the buttons inside the dialogs opened from WhistleActivity, with the branch picked by
 * the action given at construction. Action 0 turns whistle detection on: it updates the activate
 * image and status text, stores two whistle flags, logs an analytics event, starts WhistleServices
 * and launches DetectionStartDialogBlock on the activity's lifecycle scope. Action 1 stops each
 * other protection service that is running or flagged, clearing its flags, and then turns whistle
 * detection off as well. Any other action only turns whistle detection off. Every branch finishes
 * by dismissing the AlertDialog in the shared holder, so the holder must be filled before the
 * button can be tapped; WhistleSettingsClickListener builds this listener with actions 0, 1 and 2.
 */
package app.selvora;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.gms.internal.play_billing.CurrentActivityHolder;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralledor.antitheft.Activities.ClapsandWhistle.WhistleActivity;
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

import app.utils.ServiceUtils;
import app.settings.AppSettings;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import pl.droidsonroids.gif.GifImageView;

public final class WhistleDialogClickListener implements View.OnClickListener {
    /**
     * 0 starts, 1 stops every service, anything else (2 in practice) stops only whistle detection.
     */
    public final int action;
    /**
     * Holder shared with the code that built the dialog; its element is cast to AlertDialog when
     * dismissed, so it must hold an AlertDialog by the time of the click.
     */
    public final Ref.ObjectRef<Dialog> alertDialog;
    public final WhistleActivity activity;

    public WhistleDialogClickListener(WhistleActivity activity, Ref.ObjectRef<Dialog> dialogHolder, int action) {
        this.action = action;
        this.activity = activity;
        this.alertDialog = dialogHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Ref.ObjectRef<Dialog> alertDialog = this.alertDialog;
        WhistleActivity activity = this.activity;
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
                ((GifImageView) activity.getBinding().activateButton).setImageResource(R.drawable.activateactivated);
                // The UI shows the activated state before the service is started, so the image and
                // text change even if the start below does not succeed.
                activity.getBinding().statusText.setText(activity.getResources().getString(R.string.activated));
                AppSettings appSettings = activity.settings;
                Intrinsics.checkNotNull(appSettings);
                // Two separate records mark whistle detection as on: the settings flag here and
                // the "checkwhistle" preference written below.
                appSettings.setWhistleActive(true);
                // Analytics gets its context from the activity stored in CurrentActivityHolder,
                // not from the activity held by this listener.
                Activity currentActivity = CurrentActivityHolder.currentActivity;
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(currentActivity);
                Bundle bundle = new Bundle();
                // The bundle key and value are the same string as the event name.
                bundle.putString("whistle_detection_start_service", "whistle_detection_start_service");
                analytics.logEvent("whistle_detection_start_service", bundle);
                AppSettings appSettings2 = activity.settings;
                Intrinsics.checkNotNull(appSettings2);
                // apply() writes the preference asynchronously, so a read straight after this
                // returns the new value from memory while the disk write may still be pending.
                appSettings2.prefs.edit().putBoolean("checkwhistle", true).apply();
                Intent intent = new Intent(activity, WhistleServices.class);
                // The start action string pairs with the stopforeground action used on the same
                // service in both stop branches.
                intent.setAction("com.truiton.foregroundservice.action.startforeground");
                // From API 26 the service is started with ContextCompat.startForegroundService,
                // which requires the service to call startForeground soon after; older releases
                // use a plain startService.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ContextCompat.startForegroundService(activity, intent);
                } else {
                    activity.startService(intent);
                }
                // The block is tied to the activity's lifecycle scope, so it is cancelled when the
                // activity is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DetectionStartDialogBlock(activity));
                ((AlertDialog) alertDialog.element).dismiss();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
                // The combined AI service is checked by its running state; all four of its feature
                // flags (clap, pocket, battery, whistle) are cleared before the stop call.
                if (ServiceUtils.isServiceRunning(activity, AllAIServices.class)) {
                    AppSettings appSettings3 = activity.settings;
                    Intrinsics.checkNotNull(appSettings3);
                    appSettings3.setClapEnabled(false);
                    AppSettings appSettings4 = activity.settings;
                    Intrinsics.checkNotNull(appSettings4);
                    appSettings4.setPocketEnabled(false);
                    AppSettings appSettings5 = activity.settings;
                    Intrinsics.checkNotNull(appSettings5);
                    appSettings5.setBatteryEnabled(false);
                    AppSettings appSettings6 = activity.settings;
                    Intrinsics.checkNotNull(appSettings6);
                    appSettings6.setWhistleEnabled(false);
                    activity.stopService(new Intent(activity, AllAIServices.class));
                }
                // Each basic AI service is stopped only if ServiceUtils reports it running, and
                // its own active flag is cleared just before the stop.
                if (ServiceUtils.isServiceRunning(activity, BasicAIWhistleAlertService.class)) {
                    AppSettings appSettings7 = activity.settings;
                    Intrinsics.checkNotNull(appSettings7);
                    appSettings7.setBasicAiWhistleActive(false);
                    activity.stopService(new Intent(activity, BasicAIWhistleAlertService.class));
                }
                if (ServiceUtils.isServiceRunning(activity, BasicAIPocketModeServices.class)) {
                    AppSettings appSettings8 = activity.settings;
                    Intrinsics.checkNotNull(appSettings8);
                    appSettings8.setBasicAiPocketActive(false);
                    activity.stopService(new Intent(activity, BasicAIPocketModeServices.class));
                }
                if (ServiceUtils.isServiceRunning(activity, BasicAIClapService.class)) {
                    AppSettings appSettings9 = activity.settings;
                    Intrinsics.checkNotNull(appSettings9);
                    appSettings9.setBasicAiClapActive(false);
                    activity.stopService(new Intent(activity, BasicAIClapService.class));
                }
                if (ServiceUtils.isServiceRunning(activity, BasicAIBatteryDetectionService.class)) {
                    AppSettings appSettings10 = activity.settings;
                    Intrinsics.checkNotNull(appSettings10);
                    appSettings10.setBasicAiBatteryActive(false);
                    activity.stopService(new Intent(activity, BasicAIBatteryDetectionService.class));
                }
                AppSettings appSettings11 = activity.settings;
                Intrinsics.checkNotNull(appSettings11);
                // For the separate services the stored flags decide, not the running state; each
                // stop is preceded by clearing the flag that triggered it.
                if (appSettings11.isMyServiceActive()) {
                    AppSettings appSettings12 = activity.settings;
                    Intrinsics.checkNotNull(appSettings12);
                    appSettings12.setMyServiceActive(false);
                    AppSettings appSettings13 = activity.settings;
                    Intrinsics.checkNotNull(appSettings13);
                    // Besides its own flag, stopping MyServices also clears the claps-started
                    // flag.
                    appSettings13.setClapsStarted(false);
                    Intent intent2 = new Intent(activity, MyServices.class);
                    // The stop action string travels with the intent; stopService matches the
                    // service by its component, whatever the action.
                    intent2.setAction("com.truiton.foregroundservice.action.stopforeground");
                    activity.stopService(intent2);
                }
                AppSettings appSettings14 = activity.settings;
                Intrinsics.checkNotNull(appSettings14);
                if (appSettings14.isMotionActive()) {
                    AppSettings appSettings15 = activity.settings;
                    Intrinsics.checkNotNull(appSettings15);
                    appSettings15.setMotionActive(false);
                    activity.stopService(new Intent(activity, MotionDetectionService.class));
                }
                AppSettings appSettings16 = activity.settings;
                Intrinsics.checkNotNull(appSettings16);
                if (appSettings16.isPocketActive()) {
                    AppSettings appSettings17 = activity.settings;
                    Intrinsics.checkNotNull(appSettings17);
                    appSettings17.setPocketActive(false);
                    activity.stopService(new Intent(activity, PocketDetectionService.class));
                }
                AppSettings appSettings18 = activity.settings;
                Intrinsics.checkNotNull(appSettings18);
                // This branch and the charger branch both stop BatteryProtectionService; when both
                // flags are set, the second stopService finds the service already stopped and does
                // nothing.
                if (appSettings18.isBatteryLevelEnabled()) {
                    AppSettings appSettings19 = activity.settings;
                    Intrinsics.checkNotNull(appSettings19);
                    appSettings19.setBatteryAlarmActive(false);
                    activity.stopService(new Intent(activity, BatteryProtectionService.class));
                }
                AppSettings appSettings20 = activity.settings;
                Intrinsics.checkNotNull(appSettings20);
                // Only the charger flag is reset here; the battery level flag checked above is
                // left as it was.
                if (appSettings20.isChargerEnabled()) {
                    AppSettings appSettings21 = activity.settings;
                    Intrinsics.checkNotNull(appSettings21);
                    appSettings21.setChargerEnabled(false);
                    activity.stopService(new Intent(activity, BatteryProtectionService.class));
                }
                AppSettings appSettings22 = activity.settings;
                Intrinsics.checkNotNull(appSettings22);
                // Both wireless flags stop the same service: this one is cleared through
                // setWifiActive(false), the next through setBluetoothActive(false).
                if (appSettings22.isWifiActive()) {
                    AppSettings appSettings23 = activity.settings;
                    Intrinsics.checkNotNull(appSettings23);
                    appSettings23.setWifiActive(false);
                    activity.stopService(new Intent(activity, WirelessConnectivityService.class));
                }
                AppSettings appSettings24 = activity.settings;
                Intrinsics.checkNotNull(appSettings24);
                if (appSettings24.isBluetoothActive()) {
                    AppSettings appSettings25 = activity.settings;
                    Intrinsics.checkNotNull(appSettings25);
                    appSettings25.setBluetoothActive(false);
                    activity.stopService(new Intent(activity, WirelessConnectivityService.class));
                }
                // Whistle detection ends with the rest: its image, flag and status text go back to
                // inactive, as in the default branch.
                ((GifImageView) activity.getBinding().activateButton).setImageResource(R.drawable.start_service_btn);
                // The whistle flag is cleared after the UI image changes but before the status
                // text, matching the order of steps in the default branch.
                AppSettings appSettings27 = activity.settings;
                Intrinsics.checkNotNull(appSettings27);
                appSettings27.setWhistleActive(false);
                activity.getBinding().statusText.setText(activity.getResources().getString(R.string.taptoactivate));
                // WhistleServices is stopped last, after every other service, with the same stop
                // action as the default branch.
                Intent intent3 = new Intent(activity, WhistleServices.class);
                intent3.setAction("com.truiton.foregroundservice.action.stopforeground");
                activity.stopService(intent3);
                ((AlertDialog) alertDialog.element).dismiss();
                return;
            // Used by the services_stop dialog (action 2): whistle detection is turned off while
            // every other service is left running and its flags untouched.
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
                ((GifImageView) activity.getBinding().activateButton).setImageResource(R.drawable.start_service_btn);
                AppSettings appSettings26 = activity.settings;
                Intrinsics.checkNotNull(appSettings26);
                // Only the whistle active flag is cleared; the "checkwhistle" preference set when
                // starting stays true.
                appSettings26.setWhistleActive(false);
                Intent intent4 = new Intent(activity, WhistleServices.class);
                intent4.setAction("com.truiton.foregroundservice.action.stopforeground");
                activity.stopService(intent4);
                activity.getBinding().statusText.setText(activity.getResources().getString(R.string.taptoactivate));
                ((AlertDialog) alertDialog.element).dismiss();
                return;
        }
    }
}
