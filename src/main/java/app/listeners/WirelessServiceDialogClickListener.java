/*
 * Handles taps on the buttons of a dialog shown by WirelessActivity, with one listener instance
 * per button and the selector fixing its branch. Each branch works on the activity's binding, its
 * AppSettings prefs and Android services, then dismisses the dialog held in the shared
 * Ref.ObjectRef. The ref's element is read at click time rather than at construction, so the
 * dialog can be stored into the ref after the listeners are built. Branch 1 also launches
 * WirelessStartDialogBlock on the activity's lifecycle scope.
 */
package app.listeners;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import com.ralledor.antitheft.Activities.WirelessActivity;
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
import bindings.DetectionScreenBinding;
import app.settings.AppSettings;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Click handler for the WirelessActivity dialog buttons. Selector 0 stops every other protection
 * service, 1 starts WirelessConnectivityService, and any other value stops it and clears its
 * flags.
 */
public final class WirelessServiceDialogClickListener implements View.OnClickListener {

    // Menyimpan selektor untuk menentukan jenis dialog yang akan ditangani
    public final int selector;
    public final WirelessActivity activity;
    /**
     * Every branch casts element to AlertDialog and dismisses it, so element must hold the dialog
     * by the time of any click; a null element makes dismiss throw.
     */
    public final Ref.ObjectRef alertDialog;

    // Konstruktor untuk inisialisasi pendengar klik dialog
    public WirelessServiceDialogClickListener(WirelessActivity activity, Ref.ObjectRef alertDialog, int selector) {
        this.selector = selector;
        this.activity = activity;
        this.alertDialog = alertDialog;
    }

    // Metode onClick dijalankan ketika tombol atau view lainnya diklik
    @Override
    public final void onClick(View v) {
        switch (selector) {
            case 0: {
                WirelessActivity wireless = this.activity;
                Ref.ObjectRef dialogRef = this.alertDialog;
                // These checks throw only if the activity or the ref itself is null; they do not
                // look at the ref's element.
                Intrinsics.checkNotNullParameter(wireless, "this$0");
                Intrinsics.checkNotNullParameter(dialogRef, "$alertDialog");
                wireless.getBinding().gifView.setImageResource(R.drawable.start_service_btn);
                // Running state is checked through wireless.isServiceRunning. Unlike the DontTouch
                // variant, this branch also stops motion and pocket detection. It leaves
                // WirelessConnectivityService and its flags untouched.
                if (wireless.isServiceRunning(AllAIServices.class)) {
                    // Each setter call re-reads wireless.prefs and null-checks it, so a null prefs
                    // throws at the first check before any service in this block is stopped.
                    AppSettings settings = wireless.prefs;
                    Intrinsics.checkNotNull(settings);
                    settings.setClapEnabled(false);
                    settings = wireless.prefs;
                    Intrinsics.checkNotNull(settings);
                    settings.setWhistleEnabled(false);
                    settings = wireless.prefs;
                    Intrinsics.checkNotNull(settings);
                    settings.setPocketEnabled(false);
                    settings = wireless.prefs;
                    Intrinsics.checkNotNull(settings);
                    settings.setBatteryEnabled(false);
                    // Four separate flags are cleared, but only one stop request is sent, for
                    // AllAIServices.
                    wireless.stopService(new Intent(wireless, AllAIServices.class));
                }

                // Each Basic AI service follows the same steps: clear its own active flag, then
                // stop it, but only when isServiceRunning reports it running. A flag left true for
                // a service that is not running stays true.
                if (wireless.isServiceRunning(BasicAIWhistleAlertService.class)) {
                    AppSettings settings = wireless.prefs;
                    Intrinsics.checkNotNull(settings);
                    settings.setBasicAiWhistleActive(false);
                    wireless.stopService(new Intent(wireless, BasicAIWhistleAlertService.class));
                }

                if (wireless.isServiceRunning(BasicAIPocketModeServices.class)) {
                    AppSettings settings = wireless.prefs;
                    Intrinsics.checkNotNull(settings);
                    settings.setBasicAiPocketActive(false);
                    wireless.stopService(new Intent(wireless, BasicAIPocketModeServices.class));
                }

                if (wireless.isServiceRunning(BasicAIClapService.class)) {
                    AppSettings settings = wireless.prefs;
                    Intrinsics.checkNotNull(settings);
                    settings.setBasicAiClapActive(false);
                    wireless.stopService(new Intent(wireless, BasicAIClapService.class));
                }

                if (wireless.isServiceRunning(BasicAIBatteryDetectionService.class)) {
                    AppSettings settings = wireless.prefs;
                    Intrinsics.checkNotNull(settings);
                    settings.setBasicAiBatteryActive(false);
                    wireless.stopService(new Intent(wireless, BasicAIBatteryDetectionService.class));
                }

                // From here on, the checks use the stored flags instead of the running state. A
                // service whose flag is false is not stopped, even if it is running.
                AppSettings flags = wireless.prefs;
                Intrinsics.checkNotNull(flags);
                if (flags.isMyServiceActive()) {
                    AppSettings settings = wireless.prefs;
                    Intrinsics.checkNotNull(settings);
                    settings.setMyServiceActive(false);
                    settings = wireless.prefs;
                    Intrinsics.checkNotNull(settings);
                    settings.setMyServiceActive(false);
                    Intent stopIntent = new Intent(wireless, MyServices.class);
                    // MyServices is stopped with the stop-foreground action, and the foreground
                    // flag is cleared with the service flag.
                    stopIntent.setAction("com.truiton.foregroundservice.action.stopforeground");
                    // stopService receives the action on the intent. Service matching ignores the
                    // action, so MyServices is stopped directly rather than sent a command.
                    wireless.stopService(stopIntent);
                }

                flags = wireless.prefs;
                Intrinsics.checkNotNull(flags);
                if (flags.isWhistleActive()) {
                    AppSettings settings = wireless.prefs;
                    Intrinsics.checkNotNull(settings);
                    settings.setWhistleActive(false);
                    wireless.stopService(new Intent(wireless, WhistleServices.class));
                }

                flags = wireless.prefs;
                Intrinsics.checkNotNull(flags);
                // Both the charger branch and the battery-level branch stop
                // BatteryProtectionService. If both flags are set, stopService is simply sent
                // twice. The battery-level branch clears the battery alarm flag, not a flag named
                // after the battery level.
                if (flags.isChargerEnabled()) {
                    AppSettings settings = wireless.prefs;
                    Intrinsics.checkNotNull(settings);
                    settings.setChargerEnabled(false);
                    wireless.stopService(new Intent(wireless, BatteryProtectionService.class));
                }

                flags = wireless.prefs;
                Intrinsics.checkNotNull(flags);
                if (flags.isBatteryLevelEnabled()) {
                    AppSettings settings = wireless.prefs;
                    Intrinsics.checkNotNull(settings);
                    settings.setBatteryAlarmActive(false);
                    wireless.stopService(new Intent(wireless, BatteryProtectionService.class));
                }

                flags = wireless.prefs;
                Intrinsics.checkNotNull(flags);
                if (flags.isMotionActive()) {
                    AppSettings settings = wireless.prefs;
                    Intrinsics.checkNotNull(settings);
                    settings.setMotionActive(false);
                    wireless.stopService(new Intent(wireless, MotionDetectionService.class));
                }

                flags = wireless.prefs;
                Intrinsics.checkNotNull(flags);
                if (flags.isPocketActive()) {
                    AppSettings settings = wireless.prefs;
                    Intrinsics.checkNotNull(settings);
                    settings.setPocketActive(false);
                    wireless.stopService(new Intent(wireless, PocketDetectionService.class));
                }

                // The caption here is textCaption, not textTwo.
                wireless.getBinding().textCaption.setText(wireless.getResources().getString(R.string.taptoactivate));
                ((AlertDialog) dialogRef.element).dismiss();
                // The return ends the click here, so the following cases never run for selector 0.
                return;
            }
            case 1: {
                // The image defaults to the start button. It switches to the activated image only
                // when the stored Wi-Fi or Bluetooth flag is already true; this branch never sets
                // either flag.
                int imageRes = R.drawable.start_service_btn;
                WirelessActivity wireless = this.activity;
                Ref.ObjectRef dialogRef = this.alertDialog;
                Intrinsics.checkNotNullParameter(wireless, "this$0");
                Intrinsics.checkNotNullParameter(dialogRef, "$alertDialog");
                DetectionScreenBinding binding = wireless.getBinding();
                AppSettings settings = wireless.prefs;
                Intrinsics.checkNotNull(settings);
                // For example, if isWifiActive is false and isBluetoothActive is true, imageRes
                // becomes activateactivated; with both false it stays start_service_btn.
                if (settings.isWifiActive() || settings.isBluetoothActive()) {
                    imageRes = R.drawable.activateactivated;
                }

                binding.gifView.setImageResource(imageRes);
                // A start is requested only when the service is not already running. API 26 and
                // above go through ContextCompat.startForegroundService, while the DontTouch listener uses ContextCompat.startForegroundService.
                if (!wireless.isServiceRunning(WirelessConnectivityService.class)) {
                    // From API 26 (O) onward, a plain background service start can be refused, so
                    // the foreground variant is used there; the service must then call
                    // startForeground promptly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        ContextCompat.startForegroundService(wireless, new Intent(wireless, WirelessConnectivityService.class));
                    } else {
                        wireless.startService(new Intent(wireless, WirelessConnectivityService.class));
                    }
                }

                // The block runs on the activity's lifecycle scope, so it is cancelled when the
                // activity is destroyed. With CoroutineStart.DEFAULT it is only scheduled, and the
                // dialog is dismissed on the next line without waiting for it.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(wireless), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WirelessStartDialogBlock(wireless, null));
                ((AlertDialog) dialogRef.element).dismiss();
                return;
            }
            // Both wireless flags are cleared before the UI update and the stop request.
            // layoutNine becomes selected and layoutTwo unselected.
            default: {
                WirelessActivity wireless = this.activity;
                Ref.ObjectRef dialogRef = this.alertDialog;
                Intrinsics.checkNotNullParameter(wireless, "this$0");
                Intrinsics.checkNotNullParameter(dialogRef, "$alertDialog");
                AppSettings settings = wireless.prefs;
                Intrinsics.checkNotNull(settings);
                // Only the Wi-Fi flag and the wireless-service flag are cleared in this branch;
                // the Bluetooth flag is left as it was.
                settings.setWifiActive(false);
                settings = wireless.prefs;
                Intrinsics.checkNotNull(settings);
                settings.setWirelessServiceActive(false);
                wireless.getBinding().gifView.setImageResource(R.drawable.start_service_btn);
                // This matches the Wi-Fi selection drawn by WirelessControlsClickListener case 0,
                // but ServiceUtils.wifiMode and bluetoothMode are not changed here.
                wireless.getBinding().layoutNine.setBackgroundResource(R.drawable.select_bg);
                wireless.getBinding().layoutTwo.setBackgroundResource(R.drawable.unselect_bg);
                // The stop is requested without checking isServiceRunning; if the service is not
                // running, the call has no effect.
                wireless.stopService(new Intent(wireless, WirelessConnectivityService.class));
                ((AlertDialog) dialogRef.element).dismiss();
            }
        }
    }
}
