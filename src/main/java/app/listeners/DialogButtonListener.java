/*
 * Handles clicks on the buttons of DontTouchActivity's start and stop dialogs, choosing one of
 * five actions by the selector given at construction. Selector 0 turns protection off: for each
 * service found running or flagged, it clears the matching AppSettings flag, calls stopService and
 * resets the main button. Selectors 1 and 2 stop motion or pocket detection. The default branch
 * and selector 3 start those same services, set the flag to true, highlight a layout and launch a
 * follow-up coroutine on the activity's lifecycle scope. Every branch reads the activity's
 * settings and binding, and ends by dismissing the AlertDialog held in the shared Ref.ObjectRef.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralledor.antitheft.Activities.DontTouchActivity;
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
import app.settings.AppSettings;
import app.utils.ServiceUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Holds everything a click needs, so the same class serves every button of the dialog; each
 * instance's role is fixed by its selector when it is built.
 */
public final class DialogButtonListener implements View.OnClickListener {

    /**
     * Chooses the action: 0 stops all protection services, 1 stops motion detection, 2 stops
     * pocket detection, 3 starts pocket detection, and any other value, for example 4 or -1,
     * starts motion detection.
     */
    public final int selector;
    public final DontTouchActivity activity;
    /**
     * Kotlin mutable holder whose element is read only when a click arrives, so the dialog may be
     * stored into it after this listener is created; by click time element must hold an
     * AlertDialog, or the final dismiss call throws.
     */
    public final Ref.ObjectRef alertDialog;

    public DialogButtonListener(DontTouchActivity activity, Ref.ObjectRef alertDialog, int selector) {
        this.selector = selector;
        this.activity = activity;
        this.alertDialog = alertDialog;
    }

    @Override
    public final void onClick(View v) {

        // Every branch changes the UI and services first and only then makes the closing call on
        // dialogRef.element.
        switch (selector) {
            // Unlike selectors 1 and 2, this branch leaves the layoutTwo and layoutEight
            // backgrounds unchanged and only resets gifView and, at the end, textTwo.
            case 0: {
                // Stops every running protection service
                DontTouchActivity dontTouch = this.activity;
                Ref.ObjectRef dialogRef = this.alertDialog;
                // Both checks throw if the activity or the dialog holder is null, so a listener
                // built with nulls fails here before any UI is touched.
                Intrinsics.checkNotNullParameter(dontTouch, "this$0");
                Intrinsics.checkNotNullParameter(dialogRef, "$alertDialog");
                dontTouch.getBinding().gifView.setImageResource(R.drawable.start_service_btn);
                // The first five stops are gated on ServiceUtils.isServiceRunning, the live
                // running state, while the later ones are gated on saved AppSettings flags; a flag
                // left true for a service that is no longer running still gets cleared and still
                // gets a stopService call, which Android treats as a no-op for a stopped service.
                if (ServiceUtils.isServiceRunning(dontTouch, AllAIServices.class)) {
                    AppSettings settings = dontTouch.settings;
                    // Every settings read is null-checked, so dontTouch.settings must be assigned
                    // before any dialog button is clicked, or the click throws partway through
                    // this branch.
                    Intrinsics.checkNotNull(settings);
                    // The clap, whistle, pocket and battery enable flags are all cleared before
                    // the single stopService on AllAIServices, so settings already read them as
                    // off when the stop is requested.
                    settings.setClapEnabled(false);
                    settings = dontTouch.settings;
                    Intrinsics.checkNotNull(settings);
                    settings.setWhistleEnabled(false);
                    settings = dontTouch.settings;
                    Intrinsics.checkNotNull(settings);
                    settings.setPocketEnabled(false);
                    settings = dontTouch.settings;
                    Intrinsics.checkNotNull(settings);
                    settings.setBatteryEnabled(false);
                    dontTouch.stopService(new Intent(dontTouch, AllAIServices.class));
                }

                if (ServiceUtils.isServiceRunning(dontTouch, BasicAIWhistleAlertService.class)) {
                    AppSettings settings = dontTouch.settings;
                    Intrinsics.checkNotNull(settings);
                    settings.setBasicAiWhistleActive(false);
                    dontTouch.stopService(new Intent(dontTouch, BasicAIWhistleAlertService.class));
                }

                if (ServiceUtils.isServiceRunning(dontTouch, BasicAIPocketModeServices.class)) {
                    AppSettings settings = dontTouch.settings;
                    Intrinsics.checkNotNull(settings);
                    settings.setBasicAiPocketActive(false);
                    dontTouch.stopService(new Intent(dontTouch, BasicAIPocketModeServices.class));
                }

                if (ServiceUtils.isServiceRunning(dontTouch, BasicAIClapService.class)) {
                    AppSettings settings = dontTouch.settings;
                    Intrinsics.checkNotNull(settings);
                    settings.setBasicAiClapActive(false);
                    dontTouch.stopService(new Intent(dontTouch, BasicAIClapService.class));
                }

                if (ServiceUtils.isServiceRunning(dontTouch, BasicAIBatteryDetectionService.class)) {
                    AppSettings settings = dontTouch.settings;
                    Intrinsics.checkNotNull(settings);
                    settings.setBasicAiBatteryActive(false);
                    dontTouch.stopService(new Intent(dontTouch, BasicAIBatteryDetectionService.class));
                }

                AppSettings flags = dontTouch.settings;
                Intrinsics.checkNotNull(flags);
                if (flags.isMyServiceActive()) {
                    AppSettings settings = dontTouch.settings;
                    Intrinsics.checkNotNull(settings);
                    settings.setMyServiceActive(false);
                    settings = dontTouch.settings;
                    Intrinsics.checkNotNull(settings);
                    settings.setMyServiceActive(false);
                    // This stop intent carries an action string, unlike the plain MyServices
                    // intent used in the later isMyServiceActive check.
                    Intent stopIntent = new Intent(dontTouch, MyServices.class);
                    stopIntent.setAction("com.truiton.foregroundservice.action.stopforeground");
                    dontTouch.stopService(stopIntent);
                }

                flags = dontTouch.settings;
                Intrinsics.checkNotNull(flags);
                if (flags.isWhistleActive()) {
                    AppSettings settings = dontTouch.settings;
                    Intrinsics.checkNotNull(settings);
                    settings.setWhistleActive(false);
                    dontTouch.stopService(new Intent(dontTouch, WhistleServices.class));
                }

                flags = dontTouch.settings;
                Intrinsics.checkNotNull(flags);
                if (flags.isMyServiceActive()) {
                    AppSettings settings = dontTouch.settings;
                    Intrinsics.checkNotNull(settings);
                    settings.setMyServiceActive(false);
                    dontTouch.stopService(new Intent(dontTouch, MyServices.class));
                }

                flags = dontTouch.settings;
                Intrinsics.checkNotNull(flags);
                // The charger flag and the battery-level flag both lead to
                // BatteryProtectionService; when both are set, stopService runs twice, and the
                // second call does nothing because the service is already stopped.
                if (flags.isChargerEnabled()) {
                    AppSettings settings = dontTouch.settings;
                    Intrinsics.checkNotNull(settings);
                    settings.setChargerEnabled(false);
                    dontTouch.stopService(new Intent(dontTouch, BatteryProtectionService.class));
                }

                flags = dontTouch.settings;
                Intrinsics.checkNotNull(flags);
                if (flags.isBatteryLevelEnabled()) {
                    AppSettings settings = dontTouch.settings;
                    Intrinsics.checkNotNull(settings);
                    settings.setBatteryAlarmActive(false);
                    dontTouch.stopService(new Intent(dontTouch, BatteryProtectionService.class));
                }

                flags = dontTouch.settings;
                Intrinsics.checkNotNull(flags);
                // The wireless alert is cleared through setWifiActive(false). Both this flag and the
                // service flag below lead to WirelessConnectivityService.
                if (flags.isWifiActive()) {
                    AppSettings settings = dontTouch.settings;
                    Intrinsics.checkNotNull(settings);
                    settings.setWifiActive(false);
                    dontTouch.stopService(new Intent(dontTouch, WirelessConnectivityService.class));
                }

                flags = dontTouch.settings;
                Intrinsics.checkNotNull(flags);
                if (flags.isBluetoothActive()) {
                    AppSettings settings = dontTouch.settings;
                    Intrinsics.checkNotNull(settings);
                    settings.setWirelessServiceActive(false);
                    dontTouch.stopService(new Intent(dontTouch, WirelessConnectivityService.class));
                }

                // Set only after every stop call has been made, so the prompt text is the same
                // whichever services were found running.
                dontTouch.getBinding().textTwo.setText(dontTouch.getResources().getString(R.string.taptoactivate));
                ((AlertDialog) dialogRef.element).dismiss();
                break;
            }
            case 1: {
                DontTouchActivity dontTouch = this.activity;
                Ref.ObjectRef dialogRef = this.alertDialog;
                Intrinsics.checkNotNullParameter(dontTouch, "this$0");
                Intrinsics.checkNotNullParameter(dialogRef, "$alertDialog");
                // Reverts the select_bg highlight that the default branch puts on layoutTwo when
                // it starts motion detection.
                dontTouch.getBinding().layoutTwo.setBackgroundResource(R.drawable.unselect_bg);
                dontTouch.getBinding().gifView.setImageResource(R.drawable.start_service_btn);
                dontTouch.getBinding().textTwo.setText(dontTouch.getResources().getString(R.string.taptoactivate));
                AppSettings settings = dontTouch.settings;
                Intrinsics.checkNotNull(settings);
                // Clearing the flag before stopService means settings already report motion as off
                // by the time the stop is requested.
                settings.setMotionActive(false);
                dontTouch.stopService(new Intent(dontTouch, MotionDetectionService.class));
                ((AlertDialog) dialogRef.element).dismiss();
                break;
            }
            case 2: {
                DontTouchActivity dontTouch = this.activity;
                Ref.ObjectRef dialogRef = this.alertDialog;
                Intrinsics.checkNotNullParameter(dontTouch, "this$0");
                Intrinsics.checkNotNullParameter(dialogRef, "$alertDialog");
                // Reverts the select_bg highlight that selector 3 puts on layoutEight when it
                // starts pocket detection.
                dontTouch.getBinding().layoutEight.setBackgroundResource(R.drawable.unselect_bg);
                dontTouch.getBinding().gifView.setImageResource(R.drawable.start_service_btn);
                dontTouch.getBinding().textTwo.setText(dontTouch.getResources().getString(R.string.taptoactivate));
                AppSettings settings = dontTouch.settings;
                Intrinsics.checkNotNull(settings);
                settings.setPocketActive(false);
                dontTouch.stopService(new Intent(dontTouch, PocketDetectionService.class));
                ((AlertDialog) dialogRef.element).dismiss();
                break;
            }
            case 3: {
                DontTouchActivity dontTouch = this.activity;
                Ref.ObjectRef dialogRef = this.alertDialog;
                Intrinsics.checkNotNullParameter(dontTouch, "this$0");
                Intrinsics.checkNotNullParameter(dialogRef, "$alertDialog");
                // The analytics event is logged against the activity held in CurrentActivityHolder.currentActivity, not
                // dontTouch. The event name, bundle key and bundle value are the same string.
                Activity current = com.google.android.gms.internal.play_billing.CurrentActivityHolder.currentActivity;
                // getInstance receives the held activity as its Context, so
                // CurrentActivityHolder.currentActivity must be set when this button is clicked.
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(current);
                Intrinsics.checkNotNullExpressionValue(analytics, "getInstance(...)");
                Bundle bundle = new Bundle();
                bundle.putString("dont_touch_activity_pocket_start_Service",
                        "dont_touch_activity_pocket_start_Service");
                analytics.logEvent("dont_touch_activity_pocket_start_Service", bundle);
                // Marks layoutEight with select_bg, the opposite of selector 2's unselect_bg, and
                // switches gifView and textTwo to the activated look.
                dontTouch.getBinding().layoutEight.setBackgroundResource(R.drawable.select_bg);
                dontTouch.getBinding().gifView.setImageResource(R.drawable.activateactivated);
                dontTouch.getBinding().textTwo.setText(dontTouch.getResources().getString(R.string.activated));
                AppSettings settings = dontTouch.settings;
                Intrinsics.checkNotNull(settings);
                // The flag is set to true before the start request is made, so it reads as active
                // even before the service is actually running.
                settings.setPocketActive(true);
                // API 26 (Android 8.0) and above restrict starting services from the background,
                // so those versions go through ContextCompat.startForegroundService. Older versions call startService
                // directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ContextCompat.startForegroundService(dontTouch, new Intent(dontTouch, PocketDetectionService.class));
                } else {
                    dontTouch.startService(new Intent(dontTouch, PocketDetectionService.class));
                }

                // Runs after the start request. The default branch launches MotionStartDialogBlock
                // instead.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(dontTouch), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PocketStartDialogBlock(dontTouch, null));
                ((AlertDialog) dialogRef.element).dismiss();
                break;
            }
            // Reached by any selector outside 0 to 3; it is the motion counterpart of selector 3
            // and repeats its steps on layoutTwo and MotionDetectionService, without the analytics
            // event.
            default: {
                DontTouchActivity dontTouch = this.activity;
                Ref.ObjectRef dialogRef = this.alertDialog;
                Intrinsics.checkNotNullParameter(dontTouch, "this$0");
                Intrinsics.checkNotNullParameter(dialogRef, "$alertDialog");
                dontTouch.getBinding().layoutTwo.setBackgroundResource(R.drawable.select_bg);
                dontTouch.getBinding().gifView.setImageResource(R.drawable.activateactivated);
                dontTouch.getBinding().textTwo.setText(dontTouch.getResources().getString(R.string.activated));
                AppSettings settings = dontTouch.settings;
                Intrinsics.checkNotNull(settings);
                settings.setMotionActive(true);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ContextCompat.startForegroundService(dontTouch, new Intent(dontTouch, MotionDetectionService.class));
                } else {
                    dontTouch.startService(new Intent(dontTouch, MotionDetectionService.class));
                }

                // The coroutine inherits the lifecycle scope's context, is scheduled at once by
                // CoroutineStart.DEFAULT and is cancelled if the activity is destroyed; the dialog
                // is dismissed right after the launch without waiting for the coroutine.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(dontTouch), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MotionStartDialogBlock(dontTouch, null));
                ((AlertDialog) dialogRef.element).dismiss();
                break;
            }
        }
    }
}
