/*
 * Handles the controls on the whistle screen's panel, with the action choosing between the
 * activate button (0), the notification switch (1) and the flashlight switch (any other value).
 * The activate path inspects ten services: if any is running it opens a dialog that can stop them
 * all or open the AI screen. Otherwise, if whistle detection is already active, it offers to stop
 * it. If neither applies, it opens the start dialog, provided at least one alert output is on.
 * Each of these dialogs gets a WhistleDialogClickListener or WhistleActionListener that does the
 * real work. Both switches refuse to change while whistle detection is active; otherwise they flip
 * a preference and its switch image. All state is read from and written to activity.settings.
 */
package app.selvora;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;


import androidx.appcompat.app.AlertDialog;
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

import app.binding.PanelBinding;
import app.utils.ServiceUtils;
import app.helpers.DialogHelper;
import app.settings.AppSettings;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;


public final class WhistleSettingsClickListener implements View.OnClickListener {
    /**
     * Branch selector: the two-argument constructor fixes it to 0, while the three-argument
     * constructor at the end accepts any value.
     */
    public final int action;
    public final PanelBinding binding;
    public final WhistleActivity activity;

    public WhistleSettingsClickListener(PanelBinding binding, WhistleActivity activity) {
        this.action = 0;
        this.binding = binding;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        WhistleActivity activity = this.activity;
        PanelBinding binding = this.binding;
        switch (this.action) {
            case 0:
                // The activate button is disabled before any check runs, so repeated taps are
                // ignored while a dialog or toast is pending. EnablePanelButtonBlock receives the
                // binding and runs on a scope built from the main dispatcher.
                Intrinsics.checkNotNullParameter(binding, "$this_run");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                binding.activateButton.setEnabled(false);
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EnablePanelButtonBlock(binding));
                // If any of the five separate services is running, this condition fails and
                // control skips both nested blocks to reach the stop-others dialog further down.
                if (!ServiceUtils.isServiceRunning(activity, MyServices.class) && !ServiceUtils.isServiceRunning(activity, MotionDetectionService.class) && !ServiceUtils.isServiceRunning(activity, PocketDetectionService.class) && !ServiceUtils.isServiceRunning(activity, BatteryProtectionService.class) && !ServiceUtils.isServiceRunning(activity, WirelessConnectivityService.class)) {
                    // The same happens when any of the five AI services is running, so the start
                    // and stop dialogs are reached only when all ten are stopped.
                    if (!ServiceUtils.isServiceRunning(activity, AllAIServices.class) && !ServiceUtils.isServiceRunning(activity, BasicAIBatteryDetectionService.class) && !ServiceUtils.isServiceRunning(activity, BasicAIClapService.class) && !ServiceUtils.isServiceRunning(activity, BasicAIPocketModeServices.class) && !ServiceUtils.isServiceRunning(activity, BasicAIWhistleAlertService.class)) {
                        AppSettings appSettings4 = activity.settings;
                        Intrinsics.checkNotNull(appSettings4);
                        // Whistle detection already on: the dialog offers to stop it instead of
                        // starting it again.
                        if (appSettings4.isWhistleActive()) {
                            Ref.ObjectRef<Dialog> dialogHolder = new Ref.ObjectRef<>();
                            View inflate = LayoutInflater.from(activity).inflate(R.layout.services_stop, null);
                            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
                            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity, R.style.RoundedCornersDialog);
                            dialogBuilder.setView(inflate);
                            Dialog dialog = dialogBuilder.create();
                            dialogHolder.element = dialog;
                            dialog.show();
                            ((AlertDialog) dialogHolder.element).setCancelable(false);
                            Button stopButton = (Button) inflate.findViewById(R.id.startbutton);
                            ImageView crossButton = (ImageView) inflate.findViewById(R.id.crossdialog);
                            // Action 2 runs WhistleDialogClickListener's default branch, which
                            // stops only whistle detection.
                            stopButton.setOnClickListener(new WhistleDialogClickListener(activity, dialogHolder, 2));
                            // The cross icon is wired by DialogHelper with code 14 and the same
                            // dialog holder.
                            DialogHelper.setClickAction(14, dialogHolder, crossButton);
                            ((AlertDialog) dialogHolder.element).show();
                            return;
                        }
                        AppSettings appSettings5 = activity.settings;
                        Intrinsics.checkNotNull(appSettings5);
                        // At least one alert output is required. Flashlight defaults to false and
                        // notification to true, so with untouched prefs the check passes; if both
                        // are false, only a toast is shown and no dialog opens.
                        if (!appSettings5.prefs.getBoolean("WHISTLE_FLASHLIGHT", false)) {
                            AppSettings appSettings6 = activity.settings;
                            Intrinsics.checkNotNull(appSettings6);
                            if (!appSettings6.prefs.getBoolean("WHISTLE_NOTIFICATION", true)) {
                                Toast.makeText(activity, activity.getResources().getString(R.string.activateflashnoti), Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        Ref.ObjectRef<Dialog> dialogHolder2 = new Ref.ObjectRef<>();
                        View inflate2 = LayoutInflater.from(activity).inflate(R.layout.whistle_detection_services_dialog, null);
                        Intrinsics.checkNotNullExpressionValue(inflate2, "inflate(...)");
                        AlertDialog.Builder dialogBuilder2 = new AlertDialog.Builder(activity, R.style.RoundedCornersDialog);
                        dialogBuilder2.setView(inflate2);
                        Dialog dialog2 = dialogBuilder2.create();
                        dialogHolder2.element = dialog2;
                        dialog2.show();
                        ((AlertDialog) dialogHolder2.element).setCancelable(true);
                        ((Button) inflate2.findViewById(R.id.startbutton)).setOnClickListener(new WhistleDialogClickListener(activity, dialogHolder2, 0));
                        ((AlertDialog) dialogHolder2.element).show();
                        return;
                    }
                }
                // Reached when at least one of the ten other services is running, whatever the
                // whistle state.
                Ref.ObjectRef<Dialog> dialogHolder3 = new Ref.ObjectRef<>();
                View inflate3 = LayoutInflater.from(activity).inflate(R.layout.clap_stop_dialog, null);
                Intrinsics.checkNotNullExpressionValue(inflate3, "inflate(...)");
                AlertDialog.Builder dialogBuilder3 = new AlertDialog.Builder(activity, R.style.RoundedCornersDialog);
                dialogBuilder3.setView(inflate3);
                Dialog dialog3 = dialogBuilder3.create();
                dialogHolder3.element = dialog3;
                dialog3.show();
                ((AlertDialog) dialogHolder3.element).setCancelable(false);
                Button stopOthersButton = (Button) inflate3.findViewById(R.id.startbutton);
                ImageView stopOthersCross = (ImageView) inflate3.findViewById(R.id.crossdialog);
                ((Button) inflate3.findViewById(R.id.startai)).setOnClickListener(new WhistleActionListener(activity, 2));
                // Action 1 stops every running or flagged service, including whistle detection,
                // then dismisses the dialog.
                stopOthersButton.setOnClickListener(new WhistleDialogClickListener(activity, dialogHolder3, 1));
                // The cross icon is wired by DialogHelper with code 13.
                DialogHelper.setClickAction(13, dialogHolder3, stopOthersCross);
                ((AlertDialog) dialogHolder3.element).show();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_run");
                AppSettings appSettings7 = activity.settings;
                Intrinsics.checkNotNull(appSettings7);
                // The notification switch cannot change while whistle detection runs; the user is
                // told to turn the service off first.
                if (appSettings7.isWhistleActive()) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.turnoffservice), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The intent is only prepared here; it is not sent to the service.
                Intent intent = new Intent(activity, WhistleServices.class);
                AppSettings appSettings8 = activity.settings;
                Intrinsics.checkNotNull(appSettings8);
                // The default is true, so on fresh prefs the first tap turns notifications off and
                // shows the off image; the next tap turns them back on.
                if (appSettings8.prefs.getBoolean("WHISTLE_NOTIFICATION", true)) {
                    binding.lottieView.setImageResource(R.drawable.notification_switch_off);
                    AppSettings appSettings9 = activity.settings;
                    Intrinsics.checkNotNull(appSettings9);
                    // The new value is written through DialogHelper.putBoolean on the settings'
                    // prefs.
                    DialogHelper.putBoolean(appSettings9.prefs, "WHISTLE_NOTIFICATION", false);
                    intent.putExtra("action", "stop_notification_sound");
                    return;
                }
                binding.lottieView.setImageResource(R.drawable.switch_on);
                AppSettings appSettings10 = activity.settings;
                Intrinsics.checkNotNull(appSettings10);
                DialogHelper.putBoolean(appSettings10.prefs, "WHISTLE_NOTIFICATION", true);
                intent.putExtra("action", "start_notification_sound");
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_run");
                AppSettings appSettings11 = activity.settings;
                Intrinsics.checkNotNull(appSettings11);
                // The flashlight switch follows the same rule as the notification switch: no
                // change while whistle detection is active.
                if (appSettings11.isWhistleActive()) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.turnoffservice), Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent2 = new Intent(activity, WhistleServices.class);
                AppSettings appSettings12 = activity.settings;
                Intrinsics.checkNotNull(appSettings12);
                // The default here is false, so on fresh prefs the first tap turns the flashlight
                // on and shows the on image.
                if (appSettings12.prefs.getBoolean("WHISTLE_FLASHLIGHT", false)) {
                    ((ImageView) binding.flashlightSwitch).setImageResource(R.drawable.notification_switch_off);
                    AppSettings appSettings13 = activity.settings;
                    Intrinsics.checkNotNull(appSettings13);
                    DialogHelper.putBoolean(appSettings13.prefs, "WHISTLE_FLASHLIGHT", false);
                    intent2.putExtra("action", "stop_flashlight");
                    return;
                }
                ((ImageView) binding.flashlightSwitch).setImageResource(R.drawable.switch_on);
                AppSettings appSettings14 = activity.settings;
                Intrinsics.checkNotNull(appSettings14);
                DialogHelper.putBoolean(appSettings14.prefs, "WHISTLE_FLASHLIGHT", true);
                intent2.putExtra("action", "start_flashlight");
                return;
        }
    }

    /**
     * Three-argument constructor used by callers that set the action; its parameter order
     * (activity, binding) is the reverse of the two-argument one.
     */
    public WhistleSettingsClickListener(WhistleActivity activity, PanelBinding binding, int action) {
        this.action = action;
        this.activity = activity;
        this.binding = binding;
    }
}
