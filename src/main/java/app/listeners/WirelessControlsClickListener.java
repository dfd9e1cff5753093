package app.listeners;

import android.content.Intent;
import android.view.View;

import bindings.DetectionScreenBinding;
import app.helpers.DialogHelper;
import app.utils.ServiceUtils;
import com.ralledor.antitheft.Activities.WirelessActivity;
import com.ralledor.antitheft.Services.SeparateServices.WirelessConnectivityService;
import com.ralledor.findmyphone.R;

/**
 * Handles the controls on the wireless screen, with selector picking the action: 0 selects
 * Wi-Fi mode, 1 selects Bluetooth mode, 2 toggles the notification preference, and any other value
 * toggles the flashlight preference.
 */
public final class WirelessControlsClickListener implements View.OnClickListener {

    public final WirelessActivity activity;
    public final DetectionScreenBinding binding;
    public final int selector;

    public WirelessControlsClickListener(WirelessActivity activity, DetectionScreenBinding binding, int selector) {
        this.selector = selector;

        this.activity = activity;
        this.binding = binding;
    }



   @Override
    public final void onClick(View view) {
       int selector = this.selector;
       WirelessActivity activity = this.activity;
       DetectionScreenBinding binding = this.binding;

       switch (selector) {
           case 0:
               // The wifiMode and bluetoothMode flags are kept mutually exclusive.
               // layoutNine marks Wi-Fi mode and layoutTwo marks Bluetooth mode.
               ServiceUtils.bluetoothMode = false;
               binding.layoutNine.setBackgroundResource(R.drawable.select_bg);
               binding.layoutTwo.setBackgroundResource(R.drawable.unselect_bg);
               ServiceUtils.wifiMode = true;
               break;
           case 1:
               ServiceUtils.wifiMode = false;
               binding.layoutTwo.setBackgroundResource(R.drawable.select_bg);
               binding.layoutNine.setBackgroundResource(R.drawable.unselect_bg);
               ServiceUtils.bluetoothMode = true;
               break;
           case 2: {
               activity.prefs.beginBatch();
               activity.prefs.endBatch();
               Intent intent = new Intent(activity, WirelessConnectivityService.class);
               String action;
               // NOTIFICATION_ACTIVATE defaults to true when it has never been saved, so the first
               // tap on a fresh install turns it off.
               if (activity.prefs.prefs.getBoolean("NOTIFICATION_ACTIVATE", true)) {
                   binding.imageSix.setImageResource(R.drawable.notification_switch_off);
                   DialogHelper.putBoolean(activity.prefs.prefs, "NOTIFICATION_ACTIVATE", false);
                   action = "stop_notification_sound";
               } else {
                   binding.imageSix.setImageResource(R.drawable.switch_on);
                   DialogHelper.putBoolean(activity.prefs.prefs, "NOTIFICATION_ACTIVATE", true);
                   action = "start_notification_sound";
               }

               intent.putExtra("action", action);
               // Only the stop action goes to a running service: its start action raises the whole
               // alarm (startAlarm) even when none is going; the saved switch serves the next alarm.
               if (action.equals("stop_notification_sound") && activity.isServiceRunning(WirelessConnectivityService.class)) {
                   activity.startService(intent);
               }
               break;
           }
           default: {
               activity.prefs.beginBatch();
               activity.prefs.endBatch();
               Intent intent = new Intent(activity, WirelessConnectivityService.class);
               String action;
               // FLASH_ACTIVATE defaults to false when it has never been saved, so the first tap
               // on a fresh install turns it on. Note that the two toggles start from opposite
               // defaults.
               if (activity.prefs.prefs.getBoolean("FLASH_ACTIVATE", false)) {
                   binding.imageThree.setImageResource(R.drawable.notification_switch_off);
                   DialogHelper.putBoolean(activity.prefs.prefs, "FLASH_ACTIVATE", false);
                   action = "stop_flashlight";
               } else {
                   binding.imageThree.setImageResource(R.drawable.switch_on);
                   DialogHelper.putBoolean(activity.prefs.prefs, "FLASH_ACTIVATE", true);
                   action = "start_flashlight";
               }

               intent.putExtra("action", action);
               // As above: start_flashlight would light the torch even when no alarm is going.
               if (action.equals("stop_flashlight") && activity.isServiceRunning(WirelessConnectivityService.class)) {
                   activity.startService(intent);
               }
           }
       }

    }
}
