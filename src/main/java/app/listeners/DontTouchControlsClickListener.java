/*
 * Routes clicks on a DontTouchActivity's controls, with kind choosing the action: 0 runs the start
 * flow, 1 and 2 pick motion or pocket mode, 3 toggles the notification setting and any other value
 * toggles the flashlight setting. The start flow reads the activity's settings, its sensor
 * manager, the static flags in ServiceUtils and which services are running. It then shows a stop
 * dialog, a toast, or a start dialog whose button gets a DialogButtonListener. The pocketSelected
 * flag, which cases 1 and 2 write, decides whether a later start click sets up pocket or motion
 * mode.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.hardware.Sensor;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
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

import app.binding.NativeAdBinding;
import app.helpers.DialogHelper;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.utils.ServiceUtils;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class DontTouchControlsClickListener implements View.OnClickListener {

    public final NativeAdBinding binding;
    public final DontTouchActivity activity;
    /**
     * Selects the branch in onClick; any value other than 0 to 3 falls to the flashlight toggle.
     */
    public final int kind;

    /**
     * Leaves kind at 0, so this listener runs the start flow.
     */
    public DontTouchControlsClickListener(NativeAdBinding binding, DontTouchActivity activity) {
        this.activity = activity;
        this.binding = binding;
        this.kind = 0;
    }

    /**
     * Takes the activity before the binding, the reverse of the two-argument constructor; kind
     * picks the branch as described at the field.
     */
    public DontTouchControlsClickListener(DontTouchActivity activity, NativeAdBinding binding, int kind) {
        this.kind = kind;

        this.activity = activity;
        this.binding = binding;
    }


    @Override
    public final void onClick(View it) {
        int kind = this.kind;
        DontTouchActivity activity = this.activity;
        NativeAdBinding binding = this.binding;

        switch (kind) {
            case 0: {
                // The start control is disabled before any check runs; the block launched next
                // gets the same binding and runs on the main dispatcher.
                binding.gifView.setEnabled(false);
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EnableDontTouchButtonBlock(binding, null));
                // A mode counts as on only when its settings flag is set and its service is
                // running; either mode being on leads straight to its stop dialog (the two else
                // branches at the end) instead of a start.
                if (!activity.settings.isMotionActive() || !ServiceUtils.isServiceRunning(activity, MotionDetectionService.class)) {
                    if (!activity.settings.isPocketActive() || !ServiceUtils.isServiceRunning(activity, PocketDetectionService.class)) {
                        // Sets motionSelected before the mode checks; pocketSelected, written by
                        // cases 1 and 2, then picks the pocket path when true and the motion path
                        // when false.
                        ServiceUtils.motionSelected = true;
                        // If any of these nine other protection services is running, the click
                        // goes to the stop dialog in the else branch instead of a start dialog.
                        if (!ServiceUtils.isServiceRunning(activity, MyServices.class) && !ServiceUtils.isServiceRunning(activity, BatteryProtectionService.class) && !ServiceUtils.isServiceRunning(activity, WirelessConnectivityService.class) && !ServiceUtils.isServiceRunning(activity, AllAIServices.class) && !ServiceUtils.isServiceRunning(activity, WhistleServices.class) && !ServiceUtils.isServiceRunning(activity, BasicAIBatteryDetectionService.class) && !ServiceUtils.isServiceRunning(activity, BasicAIClapService.class) && !ServiceUtils.isServiceRunning(activity, BasicAIPocketModeServices.class) && !ServiceUtils.isServiceRunning(activity, BasicAIWhistleAlertService.class)) {
                            if (!ServiceUtils.pocketSelected) {
                                if (!ServiceUtils.motionSelected) {
                                    return;
                                }

                                // pocketSensorEnabled and motionSensorEnabled act as a pair:
                                // entering motion mode sets motion on and pocket off, and when
                                // pocketSensorEnabled is already true the sensor and
                                // pocket-service checks below are skipped.
                                if (!ServiceUtils.pocketSensorEnabled) {
                                    ServiceUtils.motionSensorEnabled = true;
                                    ServiceUtils.pocketSensorEnabled = false;

                                    // Motion mode needs the accelerometer
                                    if (activity.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) == null) {
                                        Toast.makeText(activity, activity.getResources().getString(R.string.sensornotavail), Toast.LENGTH_SHORT).show();
                                        return;
                                    }

                                    // A running pocket service blocks the motion start; the user
                                    // gets its stop dialog plus a toast.
                                    if (ServiceUtils.isServiceRunning(activity, PocketDetectionService.class)) {
                                        activity.showStopPocketDialog();
                                        Toast.makeText(activity, activity.getResources().getString(R.string.tunroffpocketservice), Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                }

                                activity.getBinding();
                                // Motion already on, with the flag set and the service running,
                                // shows its stop dialog rather than a second start dialog.
                                if (activity.settings.isMotionActive() && ServiceUtils.isServiceRunning(activity, MotionDetectionService.class)) {
                                    activity.showStopMotionDialog();
                                    return;
                                }

                                // At least one alert output must be on: sound off with flash off
                                // gives a toast and no dialog, while sound on or flash on passes.
                                if (!activity.settings.isSoundEnabled()) {
                                    if (!activity.settings.isFlashEnabled()) {
                                        Toast.makeText(activity, activity.getResources().getString(R.string.activateflashnoti), Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                }

                                // The holder carries the dialog to DialogButtonListener, so the
                                // start button can act on the same dialog; the last argument is 4
                                // here and 3 for the pocket dialog below.
                                Ref.ObjectRef<Dialog> holder = new Ref.ObjectRef<>();
                                View dialogView = LayoutInflater.from(activity).inflate(R.layout.motion_detection_services_dialog, null);
                                AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.RoundedCornersDialog);
                                builder.setView(dialogView);
                                Dialog dialog = builder.create();
                                holder.element = dialog;
                                dialog.show();
                                ((AlertDialog) holder.element).setCancelable(true);
                                Button startButton = (Button) dialogView.findViewById(R.id.startbutton);
                                startButton.setOnClickListener(new DialogButtonListener(activity, holder, 4));
                                ((AlertDialog) holder.element).show();
                                return;
                            }

                            // Mirror of the motion path: the proximity sensor is required, and a
                            // running motion service must be stopped first, with a stop dialog and
                            // a toast.
                            if (!ServiceUtils.motionSensorEnabled) {
                                ServiceUtils.pocketSensorEnabled = true;
                                ServiceUtils.motionSensorEnabled = false;

                                // Pocket mode needs the proximity sensor
                                if (activity.sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY) == null) {
                                    Toast.makeText(activity, activity.getResources().getString(R.string.sensornotavail), Toast.LENGTH_SHORT).show();
                                    return;
                                }

                                if (ServiceUtils.isServiceRunning(activity, MotionDetectionService.class)) {
                                    activity.showStopMotionDialog();
                                    Toast.makeText(activity, activity.getResources().getString(R.string.turnoffmotionsvc), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }

                            activity.getBinding();
                            // As on the motion path, the stop dialog needs the flag and the
                            // running pocket service both.
                            if (activity.settings.isPocketActive() && ServiceUtils.isServiceRunning(activity, PocketDetectionService.class)) {
                                activity.showStopPocketDialog();
                                return;
                            }

                            if (!activity.settings.isSoundEnabled()) {
                                if (!activity.settings.isFlashEnabled()) {
                                    Toast.makeText(activity, activity.getResources().getString(R.string.activateflashnoti), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }

                            // Same dialog setup as the motion path, with the pocket layout and 3
                            // passed to the start button's listener.
                            Ref.ObjectRef<Dialog> holder = new Ref.ObjectRef<>();
                            View dialogView = LayoutInflater.from(activity).inflate(R.layout.pocket_detection_services_dialog, null);
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.RoundedCornersDialog);
                            builder.setView(dialogView);
                            Dialog dialog = builder.create();
                            holder.element = dialog;
                            dialog.show();
                            ((AlertDialog) holder.element).setCancelable(true);
                            Button startButton = (Button) dialogView.findViewById(R.id.startbutton);
                            startButton.setOnClickListener(new DialogButtonListener(activity, holder, 3));
                            ((AlertDialog) holder.element).show();
                        } else {
                            // Another protection service is running: offer to stop it first
                            Ref.ObjectRef<Dialog> holder = new Ref.ObjectRef<>();
                            // This dialog is set not cancelable, so back and outside taps do not
                            // close it; the cross icon uses DialogHelper.setClickAction with 16,
                            // the start button a DialogButtonListener with 0, and the startai
                            // button a DontTouchClickListener with 2.
                            View dialogView = LayoutInflater.from(activity).inflate(R.layout.clap_stop_dialog, null);
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.RoundedCornersDialog);
                            builder.setView(dialogView);
                            Dialog dialog = builder.create();
                            holder.element = dialog;
                            dialog.show();
                            ((AlertDialog) holder.element).setCancelable(false);
                            Button startButton = (Button) dialogView.findViewById(R.id.startbutton);
                            ImageView closeButton = (ImageView) dialogView.findViewById(R.id.crossdialog);
                            Button startAiButton = (Button) dialogView.findViewById(R.id.startai);
                            startAiButton.setOnClickListener(new DontTouchClickListener(activity, 2));
                            startButton.setOnClickListener(new DialogButtonListener(activity, holder, 0));
                            DialogHelper.setClickAction(16, holder, closeButton);
                            ((AlertDialog) holder.element).show();
                        }
                    } else {
                        activity.showStopPocketDialog();
                    }
                } else {
                    activity.showStopMotionDialog();
                }
                break;
            }
            // Refused with a toast while pocket protection is on (flag set and service running);
            // otherwise it clears pocketSelected, sets motionSelected, highlights layoutTwo and
            // unselects layoutEight.
            case 1: {
                if (activity.settings.isPocketActive() && ServiceUtils.isServiceRunning(activity, PocketDetectionService.class)) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.deactivatepocketmodes), Toast.LENGTH_SHORT).show();
                    return;
                }

                ServiceUtils.pocketSelected = false;
                binding.layoutTwo.setBackgroundResource(R.drawable.select_bg);
                binding.layoutEight.setBackgroundResource(R.drawable.unselect_bg);
                ServiceUtils.motionSelected = true;
                break;
            }
            // Mirror of case 1: refused while motion protection is on, otherwise pocketSelected is
            // set and layoutEight is highlighted.
            case 2: {
                if (activity.settings.isMotionActive() && ServiceUtils.isServiceRunning(activity, MotionDetectionService.class)) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.deactivatemotion), Toast.LENGTH_SHORT).show();
                    return;
                }

                ServiceUtils.motionSelected = false;
                binding.layoutEight.setBackgroundResource(R.drawable.select_bg);
                binding.layoutTwo.setBackgroundResource(R.drawable.unselect_bg);
                ServiceUtils.pocketSelected = true;
                break;
            }
            // Toggles the notification setting only while neither the motion nor the pocket flag
            // is set; otherwise a toast asks to turn the service off. With sound enabled, the
            // switch image goes off, DONTTOUCH_NOTIFICATION is stored false and the action is
            // stop_notification_sound; with sound disabled, the image shows switch_on, the key is
            // stored true and the action is start_notification_sound.
            case 3: {
                if (!activity.settings.isMotionActive()) {
                    if (!activity.settings.isPocketActive()) {
                        Intent intent = new Intent(activity, MotionDetectionService.class);
                        String action;
                        if (activity.settings.isSoundEnabled()) {
                            binding.imageSeven.setImageResource(R.drawable.notification_switch_off);
                            DialogHelper.putBoolean(activity.settings.prefs, "DONTTOUCH_NOTIFICATION", false);
                            action = "stop_notification_sound";
                        } else {
                            binding.imageSeven.setImageResource(R.drawable.switch_on);
                            DialogHelper.putBoolean(activity.settings.prefs, "DONTTOUCH_NOTIFICATION", true);
                            action = "start_notification_sound";
                        }

                        // The action string goes into the intent's "action" extra, matching the
                        // direction the setting just flipped.
                        intent.putExtra("action", action);
                        return;
                    }
                }

                Toast.makeText(activity, activity.getResources().getString(R.string.turnoffservice), Toast.LENGTH_SHORT).show();
                return;
            }
            // Every kind other than 0 to 3 lands here and flips the flashlight setting under the
            // same guard. With flash enabled, the result is notification_switch_off,
            // DONTTOUCH_FLASHLIGHT false and stop_flashlight; with flash disabled, it is
            // switch_on, true and start_flashlight.
            default: {
                if (!activity.settings.isMotionActive()) {
                    if (!activity.settings.isPocketActive()) {
                        Intent intent = new Intent(activity, MotionDetectionService.class);
                        String action;
                        if (activity.settings.isFlashEnabled()) {
                            binding.imageThree.setImageResource(R.drawable.notification_switch_off);
                            DialogHelper.putBoolean(activity.settings.prefs, "DONTTOUCH_FLASHLIGHT", false);
                            action = "stop_flashlight";
                        } else {
                            binding.imageThree.setImageResource(R.drawable.switch_on);
                            DialogHelper.putBoolean(activity.settings.prefs, "DONTTOUCH_FLASHLIGHT", true);
                            action = "start_flashlight";
                        }

                        intent.putExtra("action", action);

                        return;
                    }
                }

                // Reached when either the motion or the pocket flag is set, so the flashlight
                // setting is left unchanged.
                Toast.makeText(activity, activity.getResources().getString(R.string.turnoffservice), Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }
}
