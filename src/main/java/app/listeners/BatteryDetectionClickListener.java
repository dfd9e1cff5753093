/*
 * Handles taps on the battery detection screen, with actionId choosing the behaviour. Case 0
 * decides whether to start or stop battery protection: it reads the activity's batteryStateStore
 * settings, asks the activity which services are running, and then shows a stop dialog, a toast,
 * or one of three inflated dialogs whose buttons get further listeners. Cases 1 and 2 switch the
 * highlighted option between layoutThree and layoutTwo. Case 3 and any other value toggle the
 * sound and flash switches. Four static ServiceUtils flags (batteryLevelSelected, chargerSelected,
 * checkingBatteryLevelService, checkingChargerUnplugService) are both read and written here, so
 * what a case-0 tap does depends on which option and path earlier taps chose.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import bindings.DetectionScreenBinding;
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
import app.helpers.DialogHelper;
import app.settings.AppSettings;
import app.utils.ServiceUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * One class serves several views. The View passed to onClick is ignored, and the behaviour comes
 * only from actionId, which is fixed at construction.
 */
public final class BatteryDetectionClickListener implements View.OnClickListener {
    /**
     * Supplies batteryStateStore, isServiceRunning and the two stop dialogs that the cases rely
     * on.
     */
    public final BatteryDetectionActivity activity;
    /**
     * 0 runs the start-or-stop decision, 1 selects the layoutThree option, 2 selects the layoutTwo
     * option, 3 toggles the imageEight sound switch, and any other value toggles the imageFive
     * flash switch.
     */
    public final int actionId;
    public final DetectionScreenBinding binding;

    /**
     * This two-argument form always gives actionId 0. Its parameter order is the reverse of the
     * three-argument constructor below.
     */
    public BatteryDetectionClickListener(DetectionScreenBinding nativeAdBinding, BatteryDetectionActivity batteryDetectionActivity) {
        this.actionId = 0;
        this.binding = nativeAdBinding;
        this.activity = batteryDetectionActivity;
    }

    @Override
    public final void onClick(View view) {
        BatteryDetectionActivity batteryDetectionActivity = this.activity;
        switch (this.actionId) {
            case 0:
                // These checks run before any state changes, so a null binding or activity stops
                // the click before gifView or the ServiceUtils flags are touched.
                Intrinsics.checkNotNullParameter(binding, "$this_run");
                Intrinsics.checkNotNullParameter(batteryDetectionActivity, "this$0");
                binding.gifView.setEnabled(false);
                // The block is launched on a new main-dispatcher scope with the same binding.
                // launch returns without waiting for it, so the rest of this case carries on at
                // once.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EnableBatteryButtonBlock(binding, null));
                // This is set on every pass through case 0, before any gate, so even a tap that
                // ends in the toast below leaves batteryLevelSelected true.
                ServiceUtils.batteryLevelSelected = true;
                // batteryStateStore must be non-null by the time a click arrives; checkNotNull
                // throws otherwise, here and at every later read.
                AppSettings appSettings1 = batteryDetectionActivity.batteryStateStore;
                Intrinsics.checkNotNull(appSettings1);
                // At least one alert output must be on. With sound off and flash off, the toast
                // shows and the case returns; with sound off and flash on, or with sound on, it
                // carries on.
                if (!appSettings1.isSoundEnabled()) {
                    AppSettings appSettings2 = batteryDetectionActivity.batteryStateStore;
                    Intrinsics.checkNotNull(appSettings2);
                    if (!appSettings2.isFlashEnabled()) {
                        Toast.makeText(batteryDetectionActivity, batteryDetectionActivity.getResources().getString(R.string.activateflashnoti), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                AppSettings appSettings3 = batteryDetectionActivity.batteryStateStore;
                Intrinsics.checkNotNull(appSettings3);
                // Charger monitoring that is enabled while the service runs takes priority. The
                // selection moves to charger, battery level is deselected, and the second stop
                // dialog replaces any start dialog.
                if (appSettings3.isChargerEnabled() && batteryDetectionActivity.isServiceRunning(BatteryProtectionService.class)) {
                    ServiceUtils.chargerSelected = true;
                    ServiceUtils.batteryLevelSelected = false;
                    batteryDetectionActivity.showSecondStopDialog();
                } else {
                    AppSettings appSettings4 = batteryDetectionActivity.batteryStateStore;
                    Intrinsics.checkNotNull(appSettings4);
                    // Otherwise, battery level enabled with the service running gets the first
                    // stop dialog. Only when neither stop case applies does the code go on to
                    // starting anything.
                    if (appSettings4.isBatteryLevelEnabled() && batteryDetectionActivity.isServiceRunning(BatteryProtectionService.class)) {
                        batteryDetectionActivity.showFirstStopDialog();
                    } else if (!batteryDetectionActivity.isServiceRunning(MyServices.class) && !batteryDetectionActivity.isServiceRunning(MotionDetectionService.class) && !batteryDetectionActivity.isServiceRunning(PocketDetectionService.class) && !batteryDetectionActivity.isServiceRunning(WirelessConnectivityService.class) && !batteryDetectionActivity.isServiceRunning(AllAIServices.class) && !batteryDetectionActivity.isServiceRunning(BasicAIBatteryDetectionService.class) && !batteryDetectionActivity.isServiceRunning(BasicAIClapService.class) && !batteryDetectionActivity.isServiceRunning(BasicAIPocketModeServices.class) && !batteryDetectionActivity.isServiceRunning(BasicAIWhistleAlertService.class) && !batteryDetectionActivity.isServiceRunning(WhistleServices.class)) {
                        StringBuilder logMessage;
                        // The branch follows the option chosen earlier through case 1 or 2:
                        // chargerSelected true leads to battery_service_dialog, and otherwise to
                        // charger_unplug_services_dialog.
                        if (ServiceUtils.chargerSelected) {
                            // Leaving this block early skips the battery service dialog
                            batteryLevelFlow: {
                                // When checkingChargerUnplugService is already true, every check
                                // below is skipped and the dialog opens directly. Otherwise this
                                // path sets checkingBatteryLevelService and clears the unplug
                                // flag, which the other branch reads when it is entered.
                                if (!ServiceUtils.checkingChargerUnplugService) {
                                    ServiceUtils.checkingBatteryLevelService = true;
                                    ServiceUtils.checkingChargerUnplugService = false;
                                    AppSettings appSettings5 = batteryDetectionActivity.batteryStateStore;
                                    Intrinsics.checkNotNull(appSettings5);
                                    if (appSettings5.isChargerEnabled()) {
                                        AppSettings appSettings6 = batteryDetectionActivity.batteryStateStore;
                                        Intrinsics.checkNotNull(appSettings6);
                                        // The charger setting is cleared before the stop-or-toast
                                        // choice, so the next tap no longer leaves the block
                                        // through this check. Example: charger enabled with the
                                        // service stopped gives the turnoffcharger toast and
                                        // leaves charger disabled.
                                        appSettings6.setChargerEnabled(false);
                                        if (batteryDetectionActivity.isServiceRunning(BatteryProtectionService.class)) {
                                            batteryDetectionActivity.showSecondStopDialog();
                                        } else {
                                            Toast.makeText(batteryDetectionActivity, batteryDetectionActivity.getResources().getString(R.string.turnoffcharger), Toast.LENGTH_SHORT).show();
                                        }
                                        break batteryLevelFlow;
                                    }
                                    AppSettings appSettings7 = batteryDetectionActivity.batteryStateStore;
                                    Intrinsics.checkNotNull(appSettings7);
                                    // This is reached only with charger disabled. An enabled
                                    // battery level shows the first stop dialog whatever the
                                    // service state, and the start dialog is skipped.
                                    if (appSettings7.isBatteryLevelEnabled()) {
                                        batteryDetectionActivity.showFirstStopDialog();
                                        break batteryLevelFlow;
                                    }
                                    AppSettings appSettings8 = batteryDetectionActivity.batteryStateStore;
                                    Intrinsics.checkNotNull(appSettings8);
                                    if (!appSettings8.isSoundEnabled()) {
                                        AppSettings appSettings9 = batteryDetectionActivity.batteryStateStore;
                                        Intrinsics.checkNotNull(appSettings9);
                                        if (!appSettings9.isFlashEnabled()) {
                                            Toast.makeText(batteryDetectionActivity, batteryDetectionActivity.getResources().getString(R.string.activateflashnoti), Toast.LENGTH_SHORT).show();
                                            break batteryLevelFlow;
                                        }
                                    }
                                }
                                // battery_service_dialog is cancellable; its start button gets
                                // BatteryServiceDialogClickListener with mode 1.
                                Ref.ObjectRef dialogRef = new Ref.ObjectRef();
                                // The layout is inflated with no parent and set as the builder's
                                // view. dialogRef holds the created dialog so the start-button
                                // listener can reach it.
                                View viewInflate = LayoutInflater.from(batteryDetectionActivity).inflate(R.layout.battery_service_dialog, null);
                                Intrinsics.checkNotNullExpressionValue(viewInflate, "inflate(...)");
                                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(batteryDetectionActivity, R.style.RoundedCornersDialog);
                                dialogBuilder.setView(viewInflate);
                                Dialog myAlertDialog = dialogBuilder.create();
                                dialogRef.element = myAlertDialog;
                                // setCancelable and the button listener are applied to a dialog
                                // that is already showing, and show is called once more after
                                // them.
                                myAlertDialog.show();
                                ((AlertDialog) dialogRef.element).setCancelable(true);
                                ((Button) viewInflate.findViewById(R.id.startbutton)).setOnClickListener(new BatteryServiceDialogClickListener(batteryDetectionActivity, dialogRef, 1));
                                ((AlertDialog) dialogRef.element).show();
                            }
                            // The log prefix is chosen here but written after the labelled block
                            // ends, so it is logged whether the dialog opened or an early exit
                            // skipped it.
                            logMessage = new StringBuilder("evenListeners battery level clicked checkingChargerUnplugService == ");
                        } else {
                            // A return here shows nothing and also skips the log line below.
                            if (!ServiceUtils.batteryLevelSelected) {
                                return;
                            }
                            // Leaving this block early skips the charger unplug dialog
                            chargerFlow: {
                                // Mirror of the other branch: unless checkingBatteryLevelService
                                // is already set, this path sets checkingChargerUnplugService,
                                // clears the battery-level flag, and refuses with a toast while
                                // battery level is enabled. Example: both flags false with battery
                                // level enabled gives checkingChargerUnplugService true, the
                                // turnoffbatter toast, and no dialog.
                                if (!ServiceUtils.checkingBatteryLevelService) {
                                    ServiceUtils.checkingChargerUnplugService = true;
                                    ServiceUtils.checkingBatteryLevelService = false;
                                    AppSettings appSettings10 = batteryDetectionActivity.batteryStateStore;
                                    Intrinsics.checkNotNull(appSettings10);
                                    if (appSettings10.isBatteryLevelEnabled()) {
                                        Toast.makeText(batteryDetectionActivity, batteryDetectionActivity.getResources().getString(R.string.turnoffbatter), Toast.LENGTH_SHORT).show();
                                        break chargerFlow;
                                    }
                                }
                                batteryDetectionActivity.getBinding();
                                AppSettings appSettings11 = batteryDetectionActivity.batteryStateStore;
                                Intrinsics.checkNotNull(appSettings11);
                                // A running service with charger enabled gets the second stop
                                // dialog. The sound-or-flash rule and the unplug dialog apply only
                                // otherwise.
                                if (appSettings11.isChargerEnabled() && batteryDetectionActivity.isServiceRunning(BatteryProtectionService.class)) {
                                    batteryDetectionActivity.showSecondStopDialog();
                                } else {
                                    AppSettings appSettings12 = batteryDetectionActivity.batteryStateStore;
                                    Intrinsics.checkNotNull(appSettings12);
                                    if (!appSettings12.isSoundEnabled()) {
                                        AppSettings appSettings13 = batteryDetectionActivity.batteryStateStore;
                                        Intrinsics.checkNotNull(appSettings13);
                                        if (!appSettings13.isFlashEnabled()) {
                                            Toast.makeText(batteryDetectionActivity, batteryDetectionActivity.getResources().getString(R.string.activateflashnoti), Toast.LENGTH_SHORT).show();
                                            break chargerFlow;
                                        }
                                    }
                                    // charger_unplug_services_dialog uses
                                    // BatteryServiceDialogClickListener mode 3, while the battery
                                    // level dialog uses mode 1.
                                    Ref.ObjectRef dialogRef2 = new Ref.ObjectRef();
                                    View viewInflate2 = LayoutInflater.from(batteryDetectionActivity).inflate(R.layout.charger_unplug_services_dialog, null);
                                    Intrinsics.checkNotNullExpressionValue(viewInflate2, "inflate(...)");
                                    AlertDialog.Builder dialogBuilder2 = new AlertDialog.Builder(batteryDetectionActivity, R.style.RoundedCornersDialog);
                                    dialogBuilder2.setView(viewInflate2);
                                    Dialog myAlertDialog2 = dialogBuilder2.create();
                                    dialogRef2.element = myAlertDialog2;
                                    myAlertDialog2.show();
                                    ((AlertDialog) dialogRef2.element).setCancelable(true);
                                    ((Button) viewInflate2.findViewById(R.id.startbutton)).setOnClickListener(new BatteryServiceDialogClickListener(batteryDetectionActivity, dialogRef2, 3));
                                    ((AlertDialog) dialogRef2.element).show();
                                }
                            }
                            logMessage = new StringBuilder("evenListeners: charger clicked checkingChargerUnplugService == ");
                        }
                        // Both shared flags are logged under the tag clicks after either branch,
                        // recording the state left for the next tap.
                        Log.d("clicks", logMessage.append(ServiceUtils.checkingChargerUnplugService).append("    checkingBatteryLevelService == ").append(ServiceUtils.checkingBatteryLevelService).toString());
                    } else {
                        // Another detection service is running. This dialog cannot be cancelled;
                        // start uses BatteryServiceDialogClickListener mode 2, startai opens
                        // AIAntiTheftActivity through BatteryDialogClickListener action 2, and the
                        // cross button is wired with mode 4.
                        Ref.ObjectRef dialogRef3 = new Ref.ObjectRef();
                        // Reached when another detection service is already running. No settings
                        // or ServiceUtils flags are changed on this path.
                        View viewInflate3 = LayoutInflater.from(batteryDetectionActivity).inflate(R.layout.clap_stop_dialog, null);
                        Intrinsics.checkNotNullExpressionValue(viewInflate3, "inflate(...)");
                        AlertDialog.Builder dialogBuilder3 = new AlertDialog.Builder(batteryDetectionActivity, R.style.RoundedCornersDialog);
                        dialogBuilder3.setView(viewInflate3);
                        Dialog myAlertDialog3 = dialogBuilder3.create();
                        dialogRef3.element = myAlertDialog3;
                        myAlertDialog3.show();
                        ((AlertDialog) dialogRef3.element).setCancelable(false);
                        Button button = (Button) viewInflate3.findViewById(R.id.startbutton);
                        ImageView imageView = (ImageView) viewInflate3.findViewById(R.id.crossdialog);
                        ((Button) viewInflate3.findViewById(R.id.startai)).setOnClickListener(new BatteryDialogClickListener(batteryDetectionActivity, 2));
                        button.setOnClickListener(new BatteryServiceDialogClickListener(batteryDetectionActivity, dialogRef3, 2));
                        DialogHelper.setClickAction(4, dialogRef3, imageView);
                        ((AlertDialog) dialogRef3.element).show();
                    }
                }
                break;
            // Selecting the layoutThree option is refused only while battery level is enabled and
            // the service is running. Example: battery level enabled but the service stopped still
            // selects it, sets batteryLevelSelected, clears chargerSelected and swaps the
            // select_bg and unselect_bg backgrounds.
            case 1:
                Intrinsics.checkNotNullParameter(batteryDetectionActivity, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_run");
                AppSettings appSettings14 = batteryDetectionActivity.batteryStateStore;
                Intrinsics.checkNotNull(appSettings14);
                if (!appSettings14.isBatteryLevelEnabled() || !batteryDetectionActivity.isServiceRunning(BatteryProtectionService.class)) {
                    ServiceUtils.chargerSelected = false;
                    binding.layoutThree.setBackgroundResource(R.drawable.select_bg);
                    binding.layoutTwo.setBackgroundResource(R.drawable.unselect_bg);
                    ServiceUtils.batteryLevelSelected = true;
                } else {
                    Toast.makeText(batteryDetectionActivity, batteryDetectionActivity.getResources().getString(R.string.deactivatebatterylevel), Toast.LENGTH_SHORT).show();
                }
                break;
            // Mirror of case 1 for the charger option: layoutTwo is highlighted and
            // chargerSelected is set, unless charger is enabled with the service running, which
            // gives the deactivatechager toast instead.
            case 2:
                Intrinsics.checkNotNullParameter(batteryDetectionActivity, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_run");
                AppSettings appSettings15 = batteryDetectionActivity.batteryStateStore;
                Intrinsics.checkNotNull(appSettings15);
                if (!appSettings15.isChargerEnabled() || !batteryDetectionActivity.isServiceRunning(BatteryProtectionService.class)) {
                    ServiceUtils.batteryLevelSelected = false;
                    binding.layoutTwo.setBackgroundResource(R.drawable.select_bg);
                    binding.layoutThree.setBackgroundResource(R.drawable.unselect_bg);
                    ServiceUtils.chargerSelected = true;
                } else {
                    Toast.makeText(batteryDetectionActivity, batteryDetectionActivity.getResources().getString(R.string.deactivatechager), Toast.LENGTH_SHORT).show();
                }
                break;
            // The sound switch can be flipped only while both battery level and charger are
            // disabled. Either one enabled gives the same turnoffservice toast.
            case 3:
                Intrinsics.checkNotNullParameter(batteryDetectionActivity, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_run");
                AppSettings appSettings16 = batteryDetectionActivity.batteryStateStore;
                Intrinsics.checkNotNull(appSettings16);
                if (!appSettings16.isBatteryLevelEnabled()) {
                    AppSettings appSettings17 = batteryDetectionActivity.batteryStateStore;
                    Intrinsics.checkNotNull(appSettings17);
                    if (!appSettings17.isChargerEnabled()) {
                        // The Intent targets BatteryProtectionService and gets an action extra
                        // that matches the new switch state.
                        Intent intent = new Intent(batteryDetectionActivity, BatteryProtectionService.class);
                        AppSettings appSettings18 = batteryDetectionActivity.batteryStateStore;
                        Intrinsics.checkNotNull(appSettings18);
                        // The new state is the opposite of isSoundEnabled. Sound on turns the
                        // imageEight icon off, stores false under
                        // NOTIFICATION_ACTIVATE_BATTERY_SCREEN and picks stop_notification_sound;
                        // sound off does the reverse. The preference is written through
                        // DialogHelper.putBoolean on prefs, not through a setter.
                        if (appSettings18.isSoundEnabled()) {
                            binding.imageEight.setImageResource(R.drawable.notification_switch_off);
                            AppSettings appSettings19 = batteryDetectionActivity.batteryStateStore;
                            Intrinsics.checkNotNull(appSettings19);
                            DialogHelper.putBoolean(appSettings19.prefs, "NOTIFICATION_ACTIVATE_BATTERY_SCREEN", false);
                            intent.putExtra("action", "stop_notification_sound");
                        } else {
                            binding.imageEight.setImageResource(R.drawable.switch_on);
                            AppSettings appSettings20 = batteryDetectionActivity.batteryStateStore;
                            Intrinsics.checkNotNull(appSettings20);
                            DialogHelper.putBoolean(appSettings20.prefs, "NOTIFICATION_ACTIVATE_BATTERY_SCREEN", true);
                            intent.putExtra("action", "start_notification_sound");
                        }
                    } else {
                        Toast.makeText(batteryDetectionActivity, batteryDetectionActivity.getResources().getString(R.string.turnoffservice), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(batteryDetectionActivity, batteryDetectionActivity.getResources().getString(R.string.turnoffservice), Toast.LENGTH_SHORT).show();
                }
                break;
            // Any actionId other than 0 to 3 toggles the flash switch under the same rule as case
            // 3: battery level and charger must both be disabled, or the turnoffservice toast
            // shows.
            default:
                Intrinsics.checkNotNullParameter(batteryDetectionActivity, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_run");
                AppSettings appSettings21 = batteryDetectionActivity.batteryStateStore;
                Intrinsics.checkNotNull(appSettings21);
                if (!appSettings21.isBatteryLevelEnabled()) {
                    AppSettings appSettings26 = batteryDetectionActivity.batteryStateStore;
                    Intrinsics.checkNotNull(appSettings26);
                    if (!appSettings26.isChargerEnabled()) {
                        Intent intent2 = new Intent(batteryDetectionActivity, BatteryProtectionService.class);
                        AppSettings appSettings22 = batteryDetectionActivity.batteryStateStore;
                        Intrinsics.checkNotNull(appSettings22);
                        // Turning flash off also calls setFlashEnabled(false) before the
                        // FLASH_LIGHT_ACTIVATE_BATTERY_SCREEN preference is written as false.
                        if (appSettings22.isFlashEnabled()) {
                            AppSettings appSettings23 = batteryDetectionActivity.batteryStateStore;
                            Intrinsics.checkNotNull(appSettings23);
                            appSettings23.setFlashEnabled(false);
                            binding.imageFive.setImageResource(R.drawable.notification_switch_off);
                            AppSettings appSettings24 = batteryDetectionActivity.batteryStateStore;
                            Intrinsics.checkNotNull(appSettings24);
                            DialogHelper.putBoolean(appSettings24.prefs, "FLASH_LIGHT_ACTIVATE_BATTERY_SCREEN", false);
                            intent2.putExtra("action", "stop_flashlight");
                        } else {
                            // With flash off, this path writes true to
                            // FLASH_LIGHT_ACTIVATE_BATTERY_SCREEN and picks start_flashlight.
                            // Unlike the off path, it makes no setFlashEnabled call.
                            binding.imageFive.setImageResource(R.drawable.switch_on);
                            AppSettings appSettings25 = batteryDetectionActivity.batteryStateStore;
                            Intrinsics.checkNotNull(appSettings25);
                            DialogHelper.putBoolean(appSettings25.prefs, "FLASH_LIGHT_ACTIVATE_BATTERY_SCREEN", true);
                            intent2.putExtra("action", "start_flashlight");
                        }
                    } else {
                        Toast.makeText(batteryDetectionActivity, batteryDetectionActivity.getResources().getString(R.string.turnoffservice), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(batteryDetectionActivity, batteryDetectionActivity.getResources().getString(R.string.turnoffservice), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Used for any actionId, including 0. The activity and binding are stored as given.
     */
    public BatteryDetectionClickListener(BatteryDetectionActivity batteryDetectionActivity, DetectionScreenBinding nativeAdBinding, int actionId) {
        this.actionId = actionId;
        this.activity = batteryDetectionActivity;
        this.binding = nativeAdBinding;
    }
}
