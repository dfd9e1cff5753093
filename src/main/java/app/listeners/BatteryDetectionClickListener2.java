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

import com.google.android.gms.internal.ads.to0;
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
import unnamed.AnalyticsHelper;
import bindings.NativeAdBinding;
import app.helpers.DialogHelper;
import app.settings.AppSettings;
import e.j_2;
import n9.m_2;

/**
 * Click handler shared by the battery detection screen and its dialogs. actionId picks the branch
 * in onClick: ids 0 to 5 have their own branches, and every other id, including 6, runs the
 * default branch.
 */
public final class BatteryDetectionClickListener2 implements View.OnClickListener {
    public final int actionId;
    public final BatteryDetectionActivity activity;
    /**
     * This holds the dialog the click belongs to. Every branch ends by calling i() on it, so it
     * must be set before any click arrives.
     */
    public final m_2 dialogHolder;

    public BatteryDetectionClickListener2(BatteryDetectionActivity activity, m_2 dialogHolder, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
        this.dialogHolder = dialogHolder;
    }

    /** For the screen's stop dialogs, which hold their dialog in a Ref.ObjectRef (set before this call). */
    public BatteryDetectionClickListener2(BatteryDetectionActivity activity, kotlin.jvm.internal.Ref.ObjectRef dialogRef, int actionId) {
        this(activity, new m_2(), actionId);
        this.dialogHolder.x = dialogRef.element;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        m_2 dialogHolder = this.dialogHolder;
        BatteryDetectionActivity batteryDetectionActivity = this.activity;
        // Each branch returns right after calling i() on the held dialog, so nothing after the
        // switch ever runs.
        switch (actionId) {
            // Switch-off path. It clears both BATTERY_FULL_ALARM and BATTERY_LOW_ALARM, so a later
            // activation starts with neither alarm chosen.
            case 0:
                int i1 = BatteryDetectionActivity.NONE;
                batteryDetectionActivity.getBinding().imageTwo.setImageResource(R.drawable.switch_off);
                AppSettings appSettings = batteryDetectionActivity.batteryStateStore;
                appSettings.setBatteryAlarmActive(false);
                AppSettings appSettings2 = batteryDetectionActivity.batteryStateStore;
                appSettings2.setBatteryServiceRunning(false);
                batteryDetectionActivity.getBinding().gifView.setImageResource(R.drawable.start_service_btn);
                batteryDetectionActivity.getBinding().layoutTwo.setBackgroundResource(R.drawable.unselect_bg);
                NativeAdBinding binding = batteryDetectionActivity.getBinding();
                String string = batteryDetectionActivity.getResources().getString(R.string.taptoactivate);
                binding.textOne.setText(string);
                AppSettings appSettings3 = batteryDetectionActivity.batteryStateStore;
                DialogHelper.putBoolean(appSettings3.preferences, "BATTERY_FULL_ALARM", false);
                AppSettings appSettings4 = batteryDetectionActivity.batteryStateStore;
                appSettings4.preferences.edit().putBoolean("BATTERY_LOW_ALARM", false).apply();
                // stopService is only called when the service is running. The held dialog gets i()
                // on both paths.
                if (batteryDetectionActivity.isServiceRunning(BatteryProtectionService.class)) {
                    batteryDetectionActivity.stopService(new Intent(batteryDetectionActivity, BatteryProtectionService.class));
                    ((j_2) dialogHolder.x).i();
                    return;
                } else {
                    ((j_2) dialogHolder.x).i();
                    return;
                }
            // Opens the threshold dialog. The new dialog lives in its own holder, dialogHolder2,
            // which all listeners created below share. The outer dialog is only touched at the
            // very end.
            case 1:
                int i2 = BatteryDetectionActivity.NONE;
                Activity activity = CurrentActivityHolder.currentActivity;
                // This event is logged each time the dialog opens. The event name is also used as
                // the bundle key and value.
                FirebaseAnalytics analytics = AnalyticsHelper.getAnalytics(activity, activity, "getInstance(...)");
                Bundle bundle = new Bundle();
                bundle.putString("battery_detection_service_start", "battery_detection_service_start");
                analytics.logEvent("battery_detection_service_start", bundle);
                m_2 dialogHolder2 = new m_2();
                View inflate = LayoutInflater.from(batteryDetectionActivity).inflate(R.layout.battery_low_full_services_start, null);
                to0 dialogBuilder = new to0(batteryDetectionActivity, R.style.RoundedCornersDialog);
                dialogBuilder.p(inflate);
                Dialog dialog = dialogBuilder.k();
                dialogHolder2.x = dialog;
                dialog.show();
                ((j_2) dialogHolder2.x).setCancelable(false);
                ImageView imageView = (ImageView) inflate.findViewById(R.id.crossdialog);
                ImageView imageView2 = (ImageView) inflate.findViewById(R.id.batteryfull);
                ImageView imageView3 = (ImageView) inflate.findViewById(R.id.batterylow);
                Button button = (Button) inflate.findViewById(R.id.btncancel);
                Button button2 = (Button) inflate.findViewById(R.id.btnok);
                EditText editText = (EditText) inflate.findViewById(R.id.edittextLevel);
                EditText editText2 = (EditText) inflate.findViewById(R.id.batteryfulllevel);
                AppSettings appSettings5 = batteryDetectionActivity.batteryStateStore;
                // If no thresholds are stored, the low level falls back to 10 and the full level
                // to 100.
                String valueOf = String.valueOf(appSettings5.preferences.getInt("BATTERY_LEVEL_MAINTAIN", 10));
                AppSettings appSettings6 = batteryDetectionActivity.batteryStateStore;
                String valueOf2 = String.valueOf(appSettings6.preferences.getInt("BATTERY_LEVEL_FULL", 100));
                editText.setText(valueOf.toString());
                editText2.setText(valueOf2.toString());
                // Type 0 accepts 1 to 100 and any other type accepts 1 to 40. So the low field
                // (editText) is capped at 40 and the full field (editText2) at 100. Swapping the
                // two filters would block any full level above 40.
                InputRangeFilter inputRangeFilter1 = new InputRangeFilter(0);
                InputRangeFilter inputRangeFilter2 = new InputRangeFilter(1);
                editText.setFilters(new InputFilter[]{inputRangeFilter2});
                editText2.setFilters(new InputFilter[]{inputRangeFilter1});
                editText.addTextChangedListener(new BatteryLevelTextWatcher(batteryDetectionActivity, editText, 0));
                editText2.addTextChangedListener(new BatteryLevelTextWatcher(batteryDetectionActivity, editText2, 1));
                // The cross maps to id 5, and cancel maps to id 6, which runs the default branch.
                // Both act on dialogHolder2, not on the outer dialog.
                imageView.setOnClickListener(new BatteryDetectionClickListener2(batteryDetectionActivity, dialogHolder2, 5));
                imageView2.setOnClickListener(new BatteryAlarmClickListener(batteryDetectionActivity, imageView2, 0));
                imageView3.setOnClickListener(new BatteryAlarmClickListener(batteryDetectionActivity, imageView3, 1));
                button.setOnClickListener(new BatteryDetectionClickListener2(batteryDetectionActivity, dialogHolder2, 6));
                button2.setOnClickListener(new BatteryActivateClickListener(batteryDetectionActivity, editText, editText2, dialogHolder2));
                ((j_2) dialogHolder2.x).show();
                ((j_2) dialogHolder.x).i();
                return;
            // Stops every other protection service and clears its stored flag. Each flag is
            // written before its stopService call. Some services are checked with
            // isServiceRunning, the rest by their stored setting.
            case 2:
                int i3 = BatteryDetectionActivity.NONE;
                batteryDetectionActivity.getBinding().gifView.setImageResource(R.drawable.start_service_btn);
                if (batteryDetectionActivity.isServiceRunning(AllAIServices.class)) {
                    AppSettings appSettings7 = batteryDetectionActivity.batteryStateStore;
                    appSettings7.setAllAIActive(false);
                    AppSettings appSettings8 = batteryDetectionActivity.batteryStateStore;
                    appSettings8.setAllAIMotionActive(false);
                    AppSettings appSettings9 = batteryDetectionActivity.batteryStateStore;
                    appSettings9.setAllAIPocketActive(false);
                    AppSettings appSettings10 = batteryDetectionActivity.batteryStateStore;
                    appSettings10.setAllAIAlertActive(false);
                    batteryDetectionActivity.stopService(new Intent(batteryDetectionActivity, AllAIServices.class));
                }
                if (batteryDetectionActivity.isServiceRunning(BasicAIWhistleAlertService.class)) {
                    AppSettings appSettings11 = batteryDetectionActivity.batteryStateStore;
                    appSettings11.setWhistleBasicActive(false);
                    batteryDetectionActivity.stopService(new Intent(batteryDetectionActivity, BasicAIWhistleAlertService.class));
                }
                if (batteryDetectionActivity.isServiceRunning(BasicAIPocketModeServices.class)) {
                    AppSettings appSettings12 = batteryDetectionActivity.batteryStateStore;
                    appSettings12.setPocketBasicActive(false);
                    batteryDetectionActivity.stopService(new Intent(batteryDetectionActivity, BasicAIPocketModeServices.class));
                }
                if (batteryDetectionActivity.isServiceRunning(BasicAIClapService.class)) {
                    AppSettings appSettings13 = batteryDetectionActivity.batteryStateStore;
                    appSettings13.setClapBasicActive(false);
                    batteryDetectionActivity.stopService(new Intent(batteryDetectionActivity, BasicAIClapService.class));
                }
                if (batteryDetectionActivity.isServiceRunning(BasicAIBatteryDetectionService.class)) {
                    AppSettings appSettings14 = batteryDetectionActivity.batteryStateStore;
                    appSettings14.setBatteryBasicActive(false);
                    batteryDetectionActivity.stopService(new Intent(batteryDetectionActivity, BasicAIBatteryDetectionService.class));
                }
                AppSettings appSettings15 = batteryDetectionActivity.batteryStateStore;
                if (appSettings15.isMyServicesRunning()) {
                    AppSettings appSettings16 = batteryDetectionActivity.batteryStateStore;
                    appSettings16.setMyServicesActive(false);
                    AppSettings appSettings17 = batteryDetectionActivity.batteryStateStore;
                    appSettings17.setMyServicesForeground(false);
                    Intent intent = new Intent(batteryDetectionActivity, MyServices.class);
                    // MyServices is stopped with this action set on its intent.
                    intent.setAction("com.truiton.foregroundservice.action.stopforeground");
                    batteryDetectionActivity.stopService(intent);
                }
                AppSettings appSettings18 = batteryDetectionActivity.batteryStateStore;
                if (appSettings18.isWhistleActive()) {
                    AppSettings appSettings19 = batteryDetectionActivity.batteryStateStore;
                    appSettings19.setWhistleActive(false);
                    batteryDetectionActivity.stopService(new Intent(batteryDetectionActivity, WhistleServices.class));
                }
                AppSettings appSettings20 = batteryDetectionActivity.batteryStateStore;
                if (appSettings20.isMyServicesRunning()) {
                    AppSettings appSettings21 = batteryDetectionActivity.batteryStateStore;
                    appSettings21.setMyServicesActive(false);
                    batteryDetectionActivity.stopService(new Intent(batteryDetectionActivity, MyServices.class));
                }
                AppSettings appSettings22 = batteryDetectionActivity.batteryStateStore;
                if (appSettings22.isMotionActive()) {
                    AppSettings appSettings23 = batteryDetectionActivity.batteryStateStore;
                    appSettings23.setMotionActive(false);
                    batteryDetectionActivity.stopService(new Intent(batteryDetectionActivity, MotionDetectionService.class));
                }
                AppSettings appSettings24 = batteryDetectionActivity.batteryStateStore;
                if (appSettings24.isPocketActive()) {
                    AppSettings appSettings25 = batteryDetectionActivity.batteryStateStore;
                    appSettings25.setPocketActive(false);
                    batteryDetectionActivity.stopService(new Intent(batteryDetectionActivity, PocketDetectionService.class));
                }
                AppSettings appSettings26 = batteryDetectionActivity.batteryStateStore;
                // WirelessConnectivityService is stopped under either of two wireless flags. Each
                // flag is reset in its own way.
                if (appSettings26.isWirelessActive()) {
                    AppSettings appSettings27 = batteryDetectionActivity.batteryStateStore;
                    appSettings27.clearWirelessState();
                    batteryDetectionActivity.stopService(new Intent(batteryDetectionActivity, WirelessConnectivityService.class));
                }
                AppSettings appSettings28 = batteryDetectionActivity.batteryStateStore;
                if (appSettings28.isWirelessAltActive()) {
                    AppSettings appSettings29 = batteryDetectionActivity.batteryStateStore;
                    appSettings29.setWirelessAltActive(false);
                    batteryDetectionActivity.stopService(new Intent(batteryDetectionActivity, WirelessConnectivityService.class));
                }
                NativeAdBinding binding2 = batteryDetectionActivity.getBinding();
                String string2 = batteryDetectionActivity.getResources().getString(R.string.taptoactivate);
                binding2.textOne.setText(string2);
                ((j_2) dialogHolder.x).i();
                return;
            // Activation path. The running flag is written before the service is started.
            case 3:
                int i4 = BatteryDetectionActivity.NONE;
                batteryDetectionActivity.getBinding().imageFour.setImageResource(R.drawable.switch_on);
                batteryDetectionActivity.getBinding().gifView.setImageResource(R.drawable.activateactivated);
                batteryDetectionActivity.getBinding().layoutThree.setBackgroundResource(R.drawable.select_bg);
                NativeAdBinding binding3 = batteryDetectionActivity.getBinding();
                String string3 = batteryDetectionActivity.getResources().getString(R.string.activated);
                binding3.textOne.setText(string3);
                AppSettings appSettings30 = batteryDetectionActivity.batteryStateStore;
                appSettings30.setBatteryServiceRunning(true);
                // API 26 and above take a separate start path. Older versions use a plain
                // startService.
                if (Build.VERSION.SDK_INT >= 26) {
                    l0.c_2.p(batteryDetectionActivity, new Intent(batteryDetectionActivity, BatteryProtectionService.class));
                } else {
                    batteryDetectionActivity.startService(new Intent(batteryDetectionActivity, BatteryProtectionService.class));
                }
                n9.f_2.q(a5.b_2.l(batteryDetectionActivity), null, new ServiceStartRoutine(batteryDetectionActivity, null), 3);
                ((j_2) dialogHolder.x).i();
                return;
            // Deactivation path, with a dark-mode variant of the off-switch image. stopService
            // runs unconditionally; for a service that is not running it just returns false.
            case 4:
                int i5 = BatteryDetectionActivity.NONE;
                AppSettings appSettings31 = batteryDetectionActivity.batteryStateStore;
                if (appSettings31.isDarkMode()) {
                    batteryDetectionActivity.getBinding().imageFour.setImageResource(R.drawable.darkoffbutton);
                } else {
                    batteryDetectionActivity.getBinding().imageFour.setImageResource(R.drawable.switch_off);
                }
                batteryDetectionActivity.getBinding().gifView.setImageResource(R.drawable.start_service_btn);
                batteryDetectionActivity.getBinding().layoutThree.setBackgroundResource(R.drawable.unselect_bg);
                NativeAdBinding binding4 = batteryDetectionActivity.getBinding();
                String string4 = batteryDetectionActivity.getResources().getString(R.string.taptoactivate);
                binding4.textOne.setText(string4);
                AppSettings appSettings32 = batteryDetectionActivity.batteryStateStore;
                appSettings32.setBatteryAlarmActive(false);
                AppSettings appSettings33 = batteryDetectionActivity.batteryStateStore;
                appSettings33.setBatteryServiceRunning(false);
                batteryDetectionActivity.stopService(new Intent(batteryDetectionActivity, BatteryProtectionService.class));
                ((j_2) dialogHolder.x).i();
                return;
            // Cross button of the threshold dialog. It turns the alarm off but leaves the main
            // button image and label as they are.
            case 5:
                int i6 = BatteryDetectionActivity.NONE;
                batteryDetectionActivity.getBinding().imageTwo.setImageResource(R.drawable.switch_off);
                AppSettings appSettings34 = batteryDetectionActivity.batteryStateStore;
                appSettings34.setBatteryAlarmActive(false);
                if (batteryDetectionActivity.isServiceRunning(BatteryProtectionService.class)) {
                    batteryDetectionActivity.stopService(new Intent(batteryDetectionActivity, BatteryProtectionService.class));
                    ((j_2) dialogHolder.x).i();
                    return;
                } else {
                    ((j_2) dialogHolder.x).i();
                    return;
                }
            // Reached by the cancel button (id 6) and any unlisted id. Unlike case 5, it also
            // resets the main button image and label.
            default:
                int i7 = BatteryDetectionActivity.NONE;
                batteryDetectionActivity.getBinding().imageTwo.setImageResource(R.drawable.switch_off);
                batteryDetectionActivity.getBinding().gifView.setImageResource(R.drawable.start_service_btn);
                NativeAdBinding binding5 = batteryDetectionActivity.getBinding();
                String string5 = batteryDetectionActivity.getResources().getString(R.string.taptoactivate);
                binding5.textOne.setText(string5);
                AppSettings appSettings35 = batteryDetectionActivity.batteryStateStore;
                appSettings35.setBatteryAlarmActive(false);
                if (batteryDetectionActivity.isServiceRunning(BatteryProtectionService.class)) {
                    batteryDetectionActivity.stopService(new Intent(batteryDetectionActivity, BatteryProtectionService.class));
                    ((j_2) dialogHolder.x).i();
                    return;
                } else {
                    ((j_2) dialogHolder.x).i();
                    return;
                }
        }
    }
}
