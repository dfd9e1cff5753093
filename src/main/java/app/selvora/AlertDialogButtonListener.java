/*
 * Handles the button in each clap-detection dialog built by ClapsServiceClickListener, with one
 * listener class whose action code decides what a click does. Code 0 turns clap detection off: the
 * start button and status text go back to inactive, the running flag in AppSettings is cleared and
 * MyServices is stopped. Code 1 first stops each service in a fixed list that the device reports
 * running, clearing its stored flags, then shuts clap detection down the same way. Any other code
 * turns detection on, opens the home screen, logs an analytics event, starts MyServices in the
 * foreground and launches a coroutine. Every path ends by dismissing the dialog held in the shared
 * reference.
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
import com.ralledor.antitheft.Activities.ClapsandWhistle.SelvoRaActivity;
import com.ralledor.antitheft.MainActivity;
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


import app.ads.AdPlacements;

import app.utils.ActivityLauncher;
import app.utils.ServiceUtils;


import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.settings.AppSettings;

import pl.droidsonroids.gif.GifImageView;

public final class AlertDialogButtonListener implements View.OnClickListener {
   /**
    * Chosen by the caller: ClapsServiceClickListener passes 0 from the dialog shown while clap
    * detection is active, 1 from the dialog shown while another protection service runs, and 2
    * from the start dialog, which lands in the default branch like any code other than 0 or 1.
    */
   public final int action;
   public final SelvoRaActivity activity;
   /**
    * Shared holder for the dialog that contains the clicked button; its element is filled before
    * the listener is attached and is cast to AlertDialog when a branch ends, so it must hold an
    * AlertDialog by the time of the click.
    */
   public final Ref.ObjectRef<Dialog> alertDialog;

   public AlertDialogButtonListener(SelvoRaActivity activity, Ref.ObjectRef<Dialog>  alertDialog, int action) {
      this.action  = action;
      this.activity = activity;
      this.alertDialog = alertDialog;
   }

   @Override
   public final void onClick(View view) {

      SelvoRaActivity selvoRaActivity = this.activity;
      Ref.ObjectRef<Dialog> dialogHolder = this.alertDialog;
      switch (action) {
         case 0:
            // These throw if the activity or holder captured in the constructor is null, so a
            // listener built with null fails only when clicked.
            Intrinsics.checkNotNullParameter(selvoRaActivity, "this$0");
            Intrinsics.checkNotNullParameter(dialogHolder, "$alertDialog");
            ((GifImageView) selvoRaActivity.getBinding().startButton).setImageResource(R.drawable.start_service_btn);
            // ClapsServiceClickListener reads this flag on the next tap, so once it is cleared
            // that tap shows the start dialog instead of the stop dialog.
            AppSettings settings = selvoRaActivity.settings;
            Intrinsics.checkNotNull(settings);
            settings.setMyServiceActive(false);
            selvoRaActivity.getBinding().statusText.setText(selvoRaActivity.getResources().getString(R.string.taptoactivate));
            Intent intent = new Intent(selvoRaActivity, MyServices.class);
            intent.setAction("com.truiton.foregroundservice.action.stopforeground");
            selvoRaActivity.stopService(intent);
            ((AlertDialog) dialogHolder.element).dismiss();

            break;
         case 1:
            Intrinsics.checkNotNullParameter(selvoRaActivity, "this$0");
            Intrinsics.checkNotNullParameter(dialogHolder, "$alertDialog");
            // Each service is stopped only if it is running (or, for the second battery and
            // wireless flags, if that flag is set), and its running flag is cleared first.
            // AllAIServices also has its sound, vibration and flash options cleared.
            if (ServiceUtils.isServiceRunning(selvoRaActivity, AllAIServices.class)) {
               // In this branch the cleared settings are the clap, pocket, battery and whistle
               // enabled flags, each read and null-checked separately, so a null settings throws
               // before the service is stopped.
               AppSettings settings1 = selvoRaActivity.settings;
               Intrinsics.checkNotNull(settings1);
               settings1.setClapEnabled(false);

               AppSettings  settings2 = selvoRaActivity.settings;
               Intrinsics.checkNotNull(settings2);
               settings2.setPocketEnabled(false);
               AppSettings  settings3 = selvoRaActivity.settings;
               Intrinsics.checkNotNull(settings3);
               settings3.setBatteryEnabled(false);
               AppSettings  settings4 = selvoRaActivity.settings;
               Intrinsics.checkNotNull(settings4);
               settings4.setWhistleEnabled(false);
               selvoRaActivity.stopService(new Intent(selvoRaActivity, AllAIServices.class));

            }

            // The four basic AI services follow one pattern: one stored active flag per service,
            // cleared before that service is stopped.
            if (ServiceUtils.isServiceRunning(selvoRaActivity, BasicAIBatteryDetectionService.class)) {
               AppSettings  settings5 = selvoRaActivity.settings;
               Intrinsics.checkNotNull(settings5);
               settings5.setBasicAiBatteryActive(false);
               selvoRaActivity.stopService(new Intent(selvoRaActivity, BasicAIBatteryDetectionService.class));
            }

            if (ServiceUtils.isServiceRunning(selvoRaActivity, BasicAIClapService.class)) {
               AppSettings  settings6 = selvoRaActivity.settings;
               Intrinsics.checkNotNull(settings6);
               settings6.setBasicAiClapActive(false);
               selvoRaActivity.stopService(new Intent(selvoRaActivity, BasicAIClapService.class));
            }

            if (ServiceUtils.isServiceRunning(selvoRaActivity, BasicAIPocketModeServices.class)) {
               AppSettings  settings7 = selvoRaActivity.settings;
               Intrinsics.checkNotNull(settings7);
               settings7.setBasicAiPocketActive(false);
               selvoRaActivity.stopService(new Intent(selvoRaActivity, BasicAIPocketModeServices.class));
            }

            if (ServiceUtils.isServiceRunning(selvoRaActivity, BasicAIWhistleAlertService.class)) {
               AppSettings  settings8 = selvoRaActivity.settings;
               Intrinsics.checkNotNull(settings8);
               settings8.setBasicAiWhistleActive(false);
               selvoRaActivity.stopService(new Intent(selvoRaActivity, BasicAIWhistleAlertService.class));
            }

            if (ServiceUtils.isServiceRunning(selvoRaActivity, WhistleServices.class)) {

               AppSettings  settings9 = selvoRaActivity.settings;
               Intrinsics.checkNotNull(settings9);
               settings9.setWhistleActive(false);
               AppSettings  settings10 = selvoRaActivity.settings;
               Intrinsics.checkNotNull(settings10);
               // Whistle mode also has the raw "checkwhistle" preference written false directly;
               // apply() updates the in-memory preferences at once and writes to disk in the
               // background.
               settings10.prefs.edit().putBoolean("checkwhistle", false).apply();
               Intent intent2 = new Intent(selvoRaActivity, WhistleServices.class);
               intent2.setAction("com.truiton.foregroundservice.action.stopforeground");
               selvoRaActivity.stopService(intent2);
            }

            // The separate motion, pocket and battery services each have a single active flag to
            // clear before their stop.
            if (ServiceUtils.isServiceRunning(selvoRaActivity, MotionDetectionService.class)) {
               AppSettings  settings11 = selvoRaActivity.settings;
               Intrinsics.checkNotNull(settings11);
               settings11.setMotionActive(false);

               selvoRaActivity.stopService(new Intent(selvoRaActivity, MotionDetectionService.class));
            }


            if (ServiceUtils.isServiceRunning(selvoRaActivity, PocketDetectionService.class)) {
               AppSettings  settings12 = selvoRaActivity.settings;
               Intrinsics.checkNotNull(settings12);
               settings12.setPocketActive(false);

               selvoRaActivity.stopService(new Intent(selvoRaActivity, PocketDetectionService.class));
            }

            if (ServiceUtils.isServiceRunning(selvoRaActivity, BatteryProtectionService.class)) {
               AppSettings  settings13 = selvoRaActivity.settings;
               Intrinsics.checkNotNull(settings13);
               settings13.setBatteryAlarmActive(false);

               selvoRaActivity.stopService(new Intent(selvoRaActivity, BatteryProtectionService.class));
            }


            // The service was stopped just above and is no longer reported running, so the
            // charger flag is read by itself.
            if (selvoRaActivity.settings.isChargerEnabled()) {
               // Runs whenever the charger flag is set, running or not, so
               // BatteryProtectionService may be asked to stop twice; stopService on a service
               // that is not running only returns false.
               AppSettings  settings14 = selvoRaActivity.settings;
               Intrinsics.checkNotNull(settings14);
               settings14.setChargerEnabled(false);
               selvoRaActivity.stopService(new Intent(selvoRaActivity, BatteryProtectionService.class));
            }


            if (ServiceUtils.isServiceRunning(selvoRaActivity, WirelessConnectivityService.class)) {
               AppSettings  settings15 = selvoRaActivity.settings;
               Intrinsics.checkNotNull(settings15);
               settings15.setWifiActive(false);
               selvoRaActivity.stopService(new Intent(selvoRaActivity, WirelessConnectivityService.class));
            }


            // Likewise the Bluetooth flag, once the service was stopped just above.
            if (selvoRaActivity.settings.isBluetoothActive()) {
               // Bluetooth uses the same shape: its flag is cleared and
               // WirelessConnectivityService, which the Wi-Fi check above may already have
               // stopped, is asked to stop again.
               AppSettings  settings16 = selvoRaActivity.settings;
               Intrinsics.checkNotNull(settings16);
               settings16.setBluetoothActive(false);
               selvoRaActivity.stopService(new Intent(selvoRaActivity, WirelessConnectivityService.class));
            }


            // Clap detection's own service is stopped last; as in case 0 its start button, running
            // flag and status text go back to inactive.
            ((GifImageView) selvoRaActivity.getBinding().startButton).setImageResource(R.drawable.start_service_btn);
            AppSettings settings19 = selvoRaActivity.settings;
            Intrinsics.checkNotNull(settings19);
            settings19.setMyServiceActive(false);
            selvoRaActivity.getBinding().statusText.setText(selvoRaActivity.getResources().getString(R.string.taptoactivate));
            Intent intent3 = new Intent(selvoRaActivity, MyServices.class);
            intent3.setAction("com.truiton.foregroundservice.action.stopforeground");
            selvoRaActivity.stopService(intent3);
            ((AlertDialog) dialogHolder.element).dismiss();
            break;

         // Turns detection on: the UI and running flag change first, then the home screen is
         // launched, and only after that call returns is the service started.
         default:
            Intrinsics.checkNotNullParameter(selvoRaActivity, "this$0");
            Intrinsics.checkNotNullParameter(dialogHolder, "$alertDialog");

            ((GifImageView) selvoRaActivity.getBinding().startButton).setImageResource(R.drawable.activateactivated);
            AppSettings settings17 = selvoRaActivity.settings;
            // A null settings here only skips the flag; the same null inside the try below makes
            // checkNotNull throw, which the catch absorbs.
            if (settings17 != null) {
               settings17.setMyServiceActive(true);
            }
            selvoRaActivity.getBinding().statusText.setText(selvoRaActivity.getResources().getString(R.string.activated));
            // MainActivity is opened through ActivityLauncher with the interstitial placement for
            // leaving this screen for home.
            ActivityLauncher.launchActivity(selvoRaActivity, new MainActivity(), "", "finishes", AdPlacements.interstitialSelvoRaToHome);
            try {
               Activity currentActivity = CurrentActivityHolder.currentActivity;
               // All of the try shares one catch: with no current activity held, this check
               // throws, the stack trace is printed, and the claps-started flag and the service
               // start are skipped, while the button and text already read activated.
               Intrinsics.checkNotNull(currentActivity);
               FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(currentActivity);
               Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(...)");
               Bundle bundle = new Bundle();
               bundle.putString("claps_detection_start_service", "claps_detection_start_service");
               // The event name is also used as the bundle's key and value.
               firebaseAnalytics.logEvent("claps_detection_start_service", bundle);
               AppSettings settings18 = selvoRaActivity.settings;
               Intrinsics.checkNotNull(settings18);
               settings18.setClapsStarted(true);
               Intent intent4 = new Intent(selvoRaActivity, MyServices.class);
               intent4.setAction("com.truiton.foregroundservice.action.startforeground");
               // From Android 8 (API 26) a service started this way must be started with
               // startForegroundService and then promote itself to the foreground; earlier
               // versions take a plain startService.
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                  ContextCompat.startForegroundService(selvoRaActivity, intent4);
               } else {
                  selvoRaActivity.startService(intent4);
               }
            } catch (Exception e) {
               e.printStackTrace();
            }
            // Launched after the try, so it runs whether or not the service started; in the
            // activity's lifecycle scope it is cancelled when the activity is destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(selvoRaActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DetectionStartDialogBlock(selvoRaActivity));


            ((AlertDialog) dialogHolder.element).dismiss();

            break;
      }
   }
}
