/*
 * Handles the button taps of two home-screen dialogs, with one class serving both through the
 * index fixed at construction. The stop branch shuts detection down in two passes. First it stops
 * each service class that ServiceUtils reports as running. Then it stops each service whose
 * activation flag in AppSettings is still true, clearing that flag as it goes. The other branch
 * opens the system settings page for this app, and both branches then dismiss the dialog read from
 * a shared Kotlin ObjectRef.
 */
package app.home.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import com.ralledor.antitheft.MainActivity;
import com.ralledor.antitheft.Services.AllAIServices;
import com.ralledor.antitheft.Services.BasicAIServices.BasicAIBatteryDetectionService;
import com.ralledor.antitheft.Services.BasicAIServices.BasicAIClapService;
import com.ralledor.antitheft.Services.BasicAIServices.BasicAIPocketModeServices;
import com.ralledor.antitheft.Services.BasicAIServices.BasicAIWhistleAlertService;


import kotlin.jvm.internal.Intrinsics;

import app.settings.AppSettings;

import app.utils.ServiceUtils;
import kotlin.jvm.internal.Ref;

/**
 * Start button of the home screen's dialogs. Index 0 (the stop prompt) stops all detection
 * services, and any other index (the permission dialog) opens the app's page in system settings.
 * The dialog is dismissed in both cases.
 */
public final class HomeDialogClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 runs the stop sequence, and any other value, negative ones
     * included, opens the app details settings page.
     */
    public final int index;
    public final MainActivity activity;
    /**
     * The element is read at click time, not at construction, so a dialog assigned to the holder
     * after this listener is built is still the one dismissed.
     */
    public final Ref.ObjectRef<Dialog> alertDialog;

    /**
     * alertDialog holds the dialog these buttons belong to. Its dialog field must hold an
     * AlertDialog, because both branches cast it before dismissing.
     */
    public HomeDialogClickListener(MainActivity activity, Ref.ObjectRef<Dialog> alertDialog, int index) {
        this.index = index;
        this.activity = activity;
        this.alertDialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        // Both references are copied to locals, and the null checks that follow throw before any
        // service is touched or any activity is started.
        Ref.ObjectRef<Dialog> alertDialog = this.alertDialog;
        MainActivity activity = this.activity;
        switch (this.index) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
                // First pass: each of the five service classes is stopped only when ServiceUtils
                // reports it running, each with an explicit intent carrying the same stop action
                // string.
                if (ServiceUtils.isServiceRunning(activity, AllAIServices.class)) {
                    Intent intent = new Intent(activity, AllAIServices.class);
                    intent.setAction("com.truiton.foregroundservice.action.stopforeground");
                    activity.stopService(intent);
                }
                if (ServiceUtils.isServiceRunning(activity, BasicAIClapService.class)) {
                    Intent intent2 = new Intent(activity, BasicAIClapService.class);
                    intent2.setAction("com.truiton.foregroundservice.action.stopforeground");
                    activity.stopService(intent2);
                }
                if (ServiceUtils.isServiceRunning(activity, BasicAIWhistleAlertService.class)) {
                    Intent intent3 = new Intent(activity, BasicAIWhistleAlertService.class);
                    intent3.setAction("com.truiton.foregroundservice.action.stopforeground");
                    activity.stopService(intent3);
                }
                if (ServiceUtils.isServiceRunning(activity, BasicAIBatteryDetectionService.class)) {
                    Intent intent4 = new Intent(activity, BasicAIBatteryDetectionService.class);
                    intent4.setAction("com.truiton.foregroundservice.action.stopforeground");
                    activity.stopService(intent4);
                }
                if (ServiceUtils.isServiceRunning(activity, BasicAIPocketModeServices.class)) {
                    Intent intent5 = new Intent(activity, BasicAIPocketModeServices.class);
                    intent5.setAction("com.truiton.foregroundservice.action.stopforeground");
                    activity.stopService(intent5);
                }
                // Also stop services whose activation flag is still stored
                AppSettings appSettings = activity.settings;
                Intrinsics.checkNotNull(appSettings);
                // A service that was both running and flagged receives a second stop call, which
                // has no effect once it has stopped. Each flag found set is cleared with its stop.
                // The dialog is dismissed only after both passes.
                if (appSettings.prefs.getBoolean("BASIC_AI_CLAP_ACTIVATION", false)) {
                    // The flag is cleared before stopService is called, so the stored state reads
                    // inactive even when the service had already stopped in the first pass.
                    appSettings.setBasicAiClapActive(false);
                    Intent intent6 = new Intent(activity, BasicAIClapService.class);
                    intent6.setAction("com.truiton.foregroundservice.action.stopforeground");
                    activity.stopService(intent6);
                }
                AppSettings appSettings2 = activity.settings;
                Intrinsics.checkNotNull(appSettings2);
                if (appSettings2.prefs.getBoolean("BASIC_AI_WHISTLE_MODE_ACTIVATION", false)) {
                    appSettings2.setBasicAiWhistleActive(false);
                    Intent intent7 = new Intent(activity, BasicAIWhistleAlertService.class);
                    intent7.setAction("com.truiton.foregroundservice.action.stopforeground");
                    activity.stopService(intent7);
                }
                AppSettings appSettings3 = activity.settings;
                Intrinsics.checkNotNull(appSettings3);
                if (appSettings3.prefs.getBoolean("BASIC_AI_POCKET_ACTIVATION", false)) {
                    appSettings3.setBasicAiPocketActive(false);
                    Intent intent8 = new Intent(activity, BasicAIPocketModeServices.class);
                    intent8.setAction("com.truiton.foregroundservice.action.stopforeground");
                    activity.stopService(intent8);
                }
                AppSettings appSettings4 = activity.settings;
                Intrinsics.checkNotNull(appSettings4);
                if (appSettings4.prefs.getBoolean("BASIC_AI_BATTERY_MODE_ACTIVATION", false)) {
                    appSettings4.setBasicAiBatteryActive(false);
                    Intent intent9 = new Intent(activity, BasicAIBatteryDetectionService.class);
                    intent9.setAction("com.truiton.foregroundservice.action.stopforeground");
                    activity.stopService(intent9);
                }
                AppSettings appSettings5 = activity.settings;
                Intrinsics.checkNotNull(appSettings5);
                // Unlike the four flags above, "basiai" is cleared through setBasicAiEnabled, and
                // its stop intent targets AllAIServices rather than one of the basic services.
                if (appSettings5.prefs.getBoolean("basiai", false)) {
                    appSettings5.setBasicAiEnabled(false);
                    Intent intent10 = new Intent(activity, AllAIServices.class);
                    intent10.setAction("com.truiton.foregroundservice.action.stopforeground");
                    activity.stopService(intent10);
                }
                ((AlertDialog) alertDialog.element).dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
                // The intent targets the system page for one app; Uri.fromParts builds a
                // package-scheme URI from this app's package name, which identifies the app to
                // that page.
                Intent intent11 = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent11.setData(Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivity(intent11);
                ((AlertDialog) alertDialog.element).dismiss();
                return;
        }
    }
}
