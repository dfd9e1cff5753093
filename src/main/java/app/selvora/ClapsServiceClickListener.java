/*
 * Drives three controls on the clap-detection panel, picked by the action code: the start button
 * (0), the notification toggle (1) and the flashlight toggle (any other code). The start button
 * opens one of three dialogs, in order of priority: a stop-others dialog if any listed protection
 * service is running, a stop dialog if the clap service's own flag is set, or else a start dialog.
 * Each is wired to AlertDialogButtonListener with action 1, 0 or 2. The toggles flip a stored
 * preference and its icon, and are refused with a toast while the clap service's flag is set. The
 * same two preferences gate the start dialog, which is refused when both are off.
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
import app.binding.PanelBinding;

import com.ralledor.antitheft.Activities.ClapsandWhistle.SelvoRaActivity;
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

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.helpers.DialogHelper;

import app.settings.AppSettings;


public final class ClapsServiceClickListener implements View.OnClickListener {
   /**
    * 0 handles the start button and is what the two-argument constructor sets; 1 flips
    * CLAP_NOTIFICATION; any other value flips CLAP_FLASHLIGHT.
    */
   public final int action;
   public final PanelBinding binding;
   public final SelvoRaActivity activity;

   /**
    * Fixes action to 0, so listeners built this way always run the start-button branch.
    */
   public ClapsServiceClickListener(PanelBinding binding, SelvoRaActivity activity) {
      this.action = 0;
      this.binding = binding;
      this.activity = activity;
   }

   public ClapsServiceClickListener(SelvoRaActivity activity, PanelBinding binding, int action) {
      this.action = action;
      this.activity = activity;
      this.binding = binding;
   }

   @Override
   public final void onClick(View view) {
      SelvoRaActivity activity = this.activity;
      PanelBinding binding = this.binding;
      switch (action) {
         case 0:
            Intrinsics.checkNotNullParameter(binding, "$this_run");
            Intrinsics.checkNotNullParameter(activity, "this$0");
            // Disabled before any dialog is built, so further taps on the start button do nothing
            // meanwhile; the coroutine launched next receives the binding and runs on the main
            // dispatcher in a new scope, not the activity's lifecycle scope.
            binding.startButton.setEnabled(false);
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EnablePanelButtonBlock(binding));
            // Another protection service is already running: offer to stop it first.
            if (ServiceUtils.isServiceRunning(activity, WhistleServices.class) || ServiceUtils.isServiceRunning(activity, MotionDetectionService.class) || ServiceUtils.isServiceRunning(activity, PocketDetectionService.class) || ServiceUtils.isServiceRunning(activity, BatteryProtectionService.class) || ServiceUtils.isServiceRunning(activity, WirelessConnectivityService.class) || ServiceUtils.isServiceRunning(activity, AllAIServices.class) || ServiceUtils.isServiceRunning(activity, BasicAIBatteryDetectionService.class) || ServiceUtils.isServiceRunning(activity, BasicAIClapService.class) || ServiceUtils.isServiceRunning(activity, BasicAIPocketModeServices.class) || ServiceUtils.isServiceRunning(activity, BasicAIWhistleAlertService.class)) {
               // This check runs before the clap service's own flag is read, so when both are on
               // the stop-others dialog wins, and its action 1 stops clap detection as well.
               Ref.ObjectRef<Dialog> stopOthersDialog = new Ref.ObjectRef<>();

               View stopOthersView = LayoutInflater.from(activity).inflate(R.layout.clap_stop_dialog, null);

               Intrinsics.checkNotNullExpressionValue(stopOthersView, "inflate(...)");

               AlertDialog.Builder stopOthersBuilder = new AlertDialog.Builder(activity,R.style.RoundedCornersDialog);
               stopOthersBuilder.setView(stopOthersView);
               stopOthersDialog.element = stopOthersBuilder.create();

               ((AlertDialog) stopOthersDialog.element).show();
               ((AlertDialog) stopOthersDialog.element).setCancelable(false);

               // The stop-others layout uses the same startbutton and crossdialog ids as the other
               // dialogs, plus a startai button.
               Button stopOthersButton = stopOthersView.findViewById(R.id.startbutton);
               ImageView stopOthersCross = stopOthersView.findViewById(R.id.crossdialog);

               Button startAiButton = stopOthersView.findViewById(R.id.startai);
               // Code 2 makes ClapHelpClickListener open AIAntiTheftActivity.
               startAiButton.setOnClickListener(new ClapHelpClickListener(activity, 2));


               // Action 1 stops each listed service that is running and then clap detection
               // itself; the cross icon is handed to DialogHelper.setClickAction with code 9.
               AlertDialogButtonListener stopOthersListener = new AlertDialogButtonListener(activity, stopOthersDialog, 1);
               stopOthersButton.setOnClickListener(stopOthersListener);
               DialogHelper.setClickAction(9, stopOthersDialog, stopOthersCross);
               ((AlertDialog) stopOthersDialog.element).show();

            }else  {
               AppSettings  settings = activity.settings;
               Intrinsics.checkNotNull(settings);
               // Only reached when none of the listed services is running; this is the flag
               // AlertDialogButtonListener sets on start and clears on stop.
               if (settings.isMyServiceActive()) {

                  Ref.ObjectRef<Dialog> stopDialog = new Ref.ObjectRef<>();

                  View stopView = LayoutInflater.from(activity).inflate(R.layout.services_stop, null);

                  Intrinsics.checkNotNullExpressionValue(stopView, "inflate(...)");

                  AlertDialog.Builder stopBuilder = new AlertDialog.Builder(activity,R.style.RoundedCornersDialog);
                  stopBuilder.setView(stopView);
                  stopDialog.element = stopBuilder.create();
                  ((AlertDialog) stopDialog.element).show();
                  ((AlertDialog) stopDialog.element).setCancelable(false);

                  Button stopButton = stopView.findViewById(R.id.startbutton);
                  ImageView crossButton = stopView.findViewById(R.id.crossdialog);


                  // Action 0 only shuts down clap detection; the cross icon gets code 8.
                  AlertDialogButtonListener stopListener = new AlertDialogButtonListener(activity, stopDialog, 0);
                  stopButton.setOnClickListener(stopListener);
                  DialogHelper.setClickAction(8, stopDialog, crossButton);
                  ((AlertDialog) stopDialog.element).show();
                  // Returning here skips the notification and flashlight check and the start
                  // dialog.
                  return;
               }
               AppSettings  settings1 = activity.settings;
               Intrinsics.checkNotNull(settings1);
               // Unset keys read as notification on and flashlight off, so a fresh install passes
               // on notification alone. Traced: notification false and flashlight false show the
               // toast and return; notification false and flashlight true go on to the start
               // dialog.
               if (!settings1.prefs.getBoolean("CLAP_NOTIFICATION", true)) {

                  AppSettings  settings2 = activity.settings;
                  Intrinsics.checkNotNull(settings2);
                  // Neither notification nor flashlight is enabled, so there is nothing to activate.
                  if (!settings2.prefs.getBoolean("CLAP_FLASHLIGHT", false)) {
                     Toast.makeText(activity, activity.getResources().getString(R.string.activateflashnoti), Toast.LENGTH_SHORT).show();
                     return;
                  }
               }

               // Unlike the two stop dialogs, this one is set cancelable, so the user can close it
               // without starting; action 2 runs AlertDialogButtonListener's default branch, which
               // starts detection.
               Ref.ObjectRef<Dialog> dialogHolder = new Ref.ObjectRef<>();
               View startView = LayoutInflater.from(activity).inflate(R.layout.clap_detection_services_dialog, null);

               Intrinsics.checkNotNullExpressionValue(startView, "inflate(...)");

               AlertDialog.Builder startBuilder = new AlertDialog.Builder(activity,R.style.RoundedCornersDialog);
               startBuilder.setView(startView);
               dialogHolder.element = startBuilder.create();

               ((AlertDialog) dialogHolder.element).show();
               ((AlertDialog) dialogHolder.element).setCancelable(true);
               AlertDialogButtonListener startListener = new AlertDialogButtonListener(activity, dialogHolder, 2);
               Button startButton = startView.findViewById(R.id.startbutton);
               startButton.setOnClickListener(startListener);
               ((AlertDialog) dialogHolder.element).show();

            }

            break;

         case 1:
            Intrinsics.checkNotNullParameter(activity, "this$0");
            Intrinsics.checkNotNullParameter(binding, "$this_run");

            AppSettings settings1 = activity.settings;
            Intrinsics.checkNotNull(settings1);
            // Toggles are locked while the clap service's flag is set, so these preferences only
            // change while it is stopped.
            if (settings1.isMyServiceActive()) {
               Toast.makeText(activity,  activity.getResources().getString(R.string.turnoffservice), Toast.LENGTH_SHORT).show();
               return;
            }

            Intent componentIntent = new Intent(activity, MyServices.class);
            AppSettings settings2 = activity.settings;
            Intrinsics.checkNotNull(settings2);
            // Since an unset key reads true, the first tap on a fresh install turns notifications
            // off and shows the off icon; the next tap turns them back on.
            if (settings2.prefs.getBoolean("CLAP_NOTIFICATION", true)) {
               ImageView switchView = binding.notificationSwitch;
               switchView.setImageResource(R.drawable.notification_switch_off);
               AppSettings settings3 = activity.settings;
               Intrinsics.checkNotNull(settings3);
               // DialogHelper.putBoolean stores the value here, while the flashlight branch edits
               // the preferences directly with apply().
               DialogHelper.putBoolean(settings3.prefs, "CLAP_NOTIFICATION", false);
               componentIntent.putExtra("action", "stop_notification_sound");
            } else {
               ImageView switchView = binding.notificationSwitch;
               switchView.setImageResource(R.drawable.switch_on);
               AppSettings settings4 = activity.settings;
               Intrinsics.checkNotNull(settings4);
               DialogHelper.putBoolean(settings4.prefs, "CLAP_NOTIFICATION", true);
               componentIntent.putExtra("action", "start_notification_sound");
            }

            break;
         default:
            Intrinsics.checkNotNullParameter(activity, "this$0");
            Intrinsics.checkNotNullParameter(binding, "$this_run");

            AppSettings settings5 = activity.settings;
            Intrinsics.checkNotNull(settings5);
            if (settings5.isMyServiceActive()) {
               Toast.makeText(activity,  activity.getResources().getString(R.string.turnoffservice), Toast.LENGTH_SHORT).show();
               return;
            }
            else {
               AppSettings settings6 = activity.settings;
               Intrinsics.checkNotNull(settings6);
               // An unset key reads false here, so the first tap on a fresh install turns the
               // flashlight on; the off state reuses the notification switch's off image.
               if (settings6.prefs.getBoolean("CLAP_FLASHLIGHT", false)) {
                  ImageView switchView = (ImageView) binding.flashlightSwitch;
                  switchView.setImageResource(R.drawable.notification_switch_off);
                  AppSettings settings7 = activity.settings;
                  Intrinsics.checkNotNull(settings7);
                  settings7.prefs.edit().putBoolean("CLAP_FLASHLIGHT", false).apply();
               } else {
                  ImageView switchView = (ImageView) binding.flashlightSwitch;
                  switchView.setImageResource(R.drawable.switch_on);
                  AppSettings settings8 = activity.settings;
                  Intrinsics.checkNotNull(settings8);
                  settings8.prefs.edit().putBoolean("CLAP_FLASHLIGHT", true).apply();
               }
            }
            break;

      }
   }
}
