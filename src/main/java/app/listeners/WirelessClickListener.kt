/*
 * Routes a click by the action code fixed at construction: 0 starts or stops wireless protection,
 * 1 clears the wireless modes and returns to MainActivity, 2 shows a how-to dialog, and any other
 * code opens AIAntiTheftActivity. The start path reads the activity's prefs and its running
 * services, then coordinates through the shared ServiceUtils flags wifiMode, bluetoothMode,
 * wifiRequested, bluetoothRequested and activationSource. The conflict dialog reuses this class
 * with code 3 and also uses WirelessServiceDialogClickListener, so one click can lead into another
 * listener.
 */
package app.listeners

import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.NoOpLambda
import androidx.appcompat.app.AlertDialog
import com.google.android.gms.internal.play_billing.CurrentActivityHolder
import com.google.firebase.analytics.FirebaseAnalytics
import com.ralledor.antitheft.Activities.AIAntiTheftActivity
import com.ralledor.antitheft.Activities.WirelessActivity
import com.ralledor.antitheft.MainActivity
import com.ralledor.antitheft.Services.AllAIServices
import com.ralledor.antitheft.Services.BasicAIServices.BasicAIBatteryDetectionService
import com.ralledor.antitheft.Services.BasicAIServices.BasicAIClapService
import com.ralledor.antitheft.Services.BasicAIServices.BasicAIPocketModeServices
import com.ralledor.antitheft.Services.BasicAIServices.BasicAIWhistleAlertService
import com.ralledor.antitheft.Services.MyServices
import com.ralledor.antitheft.Services.SeparateServices.BatteryProtectionService
import com.ralledor.antitheft.Services.SeparateServices.MotionDetectionService
import com.ralledor.antitheft.Services.SeparateServices.PocketDetectionService
import com.ralledor.antitheft.Services.SeparateServices.WirelessConnectivityService
import com.ralledor.antitheft.Services.WhistleServices
import com.ralledor.findmyphone.R
import app.ads.AdPlacements
import app.helpers.DialogHelper
import app.utils.ActivityLauncher
import app.utils.ServiceUtils
import kotlin.jvm.internal.Ref

/**
 * Listener for handling click events on wireless-related UI components.
 *
 * This class is responsible for handling click events triggered by UI components
 * such as buttons or switches related to wireless connectivity, Bluetooth, Wi-Fi,
 * and other anti-theft services within the application.
 *
 * @property activity The [WirelessActivity] where the click event occurs.
 * @property action The click action type.
 */
class WirelessClickListener(
    private val activity: WirelessActivity,
    private val action: Int
) : View.OnClickListener {


    /**
     * The clicked view is ignored, and only the constructor's action decides the outcome, so one
     * class serves several buttons.
     */
    override fun onClick(view: View) {
        // prefs may be null, but only action 0 uses it, and the !! below throws there if it is
        // missing.
        val prefs = activity.prefs

        when (action) {
            0 -> {
                // Protection needs at least one alert channel. NOTIFICATION_ACTIVATE defaults to
                // true and FLASH_ACTIVATE to false, so a fresh install passes, while turning
                // notifications off and leaving flash off shows the toast and stops.
                if (!prefs!!.prefs.getBoolean(
                        "NOTIFICATION_ACTIVATE", true
                    )
                ) {
                    if (!prefs.prefs.getBoolean(
                            "FLASH_ACTIVATE", false
                        )
                    ) {
                        Toast.makeText(
                            activity,
                            "Turn on Flash or Notification to activate",
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                }

                // This is true when wireless protection is not live, meaning neither the Bluetooth
                // nor the Wi-Fi preference is set while WirelessConnectivityService runs. For
                // example, Wi-Fi marked active with the service stopped still counts as not live
                // and takes the start path; otherwise the else branch shows the stop dialog.
                if (!(prefs.isBluetoothActive() && activity.isServiceRunning(
                        WirelessConnectivityService::class.java
                    )) &&
                    !(prefs.isWifiActive() && activity.isServiceRunning(
                        WirelessConnectivityService::class.java
                    ))
                ) {

                    // This is set before the checks below, but bluetoothMode is tested first, so
                    // the Wi-Fi branch runs only when bluetoothMode is false.
                    ServiceUtils.wifiMode = true

                    // Ten other protection services are checked here. If any of them is running, a
                    // conflict dialog is shown and no preference is toggled by this click.
                    if (activity.isServiceRunning(
                            MyServices::class.java
                        ) ||
                        activity.isServiceRunning(
                            MotionDetectionService::class.java
                        ) || activity.isServiceRunning(
                            PocketDetectionService::class.java
                        ) ||
                        activity.isServiceRunning(
                            BatteryProtectionService::class.java
                        ) || activity.isServiceRunning(
                            AllAIServices::class.java
                        ) ||
                        activity.isServiceRunning(
                            WhistleServices::class.java
                        ) ||
                        activity.isServiceRunning(
                            BasicAIBatteryDetectionService::class.java
                        ) ||
                        activity.isServiceRunning(
                            BasicAIClapService::class.java
                        ) || activity.isServiceRunning(
                            BasicAIPocketModeServices::class.java
                        ) ||
                        activity.isServiceRunning(
                            BasicAIWhistleAlertService::class.java
                        )
                    ) {

                        // The dialog is held in a Ref.ObjectRef so that the listeners created
                        // below share one reference to it.
                        val dialogHolder = Ref.ObjectRef<Dialog>()
                        val dialogView = LayoutInflater.from(activity).inflate(
                            R.layout.clap_stop_dialog, null
                        )

                        dialogHolder.element = AlertDialog.Builder(
                            activity, R.style.RoundedCornersDialog
                        ).apply {
                            setView(dialogView)
                        }.create()

                        dialogHolder.element?.show()

                        val startButton = dialogView.findViewById<Button>(
                            R.id.startbutton
                        )
                        val closeButton = dialogView.findViewById<ImageView>(
                            R.id.crossdialog
                        )
                        val aiButton = dialogView.findViewById<Button>(
                            R.id.startai
                        )

                        // Code 3 matches none of the explicit cases, so this button falls to the
                        // else branch and opens AIAntiTheftActivity.
                        aiButton.setOnClickListener(
                            WirelessClickListener(
                                activity, 3
                            )
                        )

                        // The start button receives the same holder, letting
                        // WirelessServiceDialogClickListener act on this dialog with code 0.
                        startButton.setOnClickListener(
                            WirelessServiceDialogClickListener(
                                activity, dialogHolder, 0
                            )
                        )

                        // The close image goes to DialogHelper with code 24, while the start
                        // dialogs use 20, 21 and 26.
                        DialogHelper.setClickAction(
                            24, dialogHolder,
                            closeButton
                        )

                        dialogHolder.element.show()

                        // Returning here leaves every preference and ServiceUtils flag unchanged
                        // except wifiMode, which was already set above.
                        return
                    }


                    // Both sub-branches run the same Bluetooth-disabled check. Only a first
                    // request, when bluetoothRequested is false, also sets wifiRequested and
                    // clears bluetoothRequested.
                    if (ServiceUtils.bluetoothMode) {
                        if (!ServiceUtils.bluetoothRequested) {
                            ServiceUtils.wifiRequested = true
                            ServiceUtils.bluetoothRequested = false

                            // The prompt appears only when the adapter is missing or off and
                            // Bluetooth protection is not already on, so an active protection can
                            // still be switched off with the radio down. A null default adapter
                            // compares unequal to true and therefore counts as disabled.
                            if ((BluetoothAdapter.getDefaultAdapter()
                                    ?.isEnabled != true) &&
                                !prefs.isBluetoothActive()
                            ) {
                                val builder = AlertDialog.Builder(activity).apply {
                                    setTitle("Bluetooth is disabled")
                                    setMessage(
                                        "Bluetooth needs to be enabled to use this feature. Would you like to enable it now?"
                                    )
                                    // WirelessSettingsListener receives 1 here, versus 0 in the
                                    // Wi-Fi prompts.
                                    setPositiveButton(
                                        "Yes",
                                        WirelessSettingsListener(
                                            activity, 1
                                        )
                                    )
                                    setNegativeButton("No", null)
                                }
                                builder.create().show()
                                return
                            }

                        } else {
                            // A repeat request skips the flag changes but still refuses to toggle
                            // on while the radio is off.
                            if ((BluetoothAdapter.getDefaultAdapter()
                                    ?.isEnabled != true) &&
                                !prefs.isBluetoothActive()
                            ) {
                                val builder = AlertDialog.Builder(activity).apply {
                                    setTitle("Bluetooth is disabled")
                                    setMessage(
                                        "Bluetooth needs to be enabled to use this feature. Would you like to enable it now?"
                                    )
                                    setPositiveButton(
                                        "Yes",
                                        WirelessSettingsListener(
                                            activity, 1
                                        )
                                    )
                                    setNegativeButton("No", null)
                                }
                                builder.create().show()
                                return
                            }
                        }

                        // The source is recorded before toggling; then the Bluetooth preference is
                        // flipped and the activity reacts through onActivateClicked.
                        ServiceUtils.activationSource = "bluetooth"
                        prefs.setBluetoothActive(!prefs.isBluetoothActive())
                        activity.onActivateClicked()

                    } else if (ServiceUtils.wifiMode) {
                        // This mirrors the Bluetooth branch: a first Wi-Fi request sets
                        // bluetoothRequested, clears wifiRequested, and refuses to proceed while
                        // Bluetooth protection is on.
                        if (!ServiceUtils.wifiRequested) {
                            ServiceUtils.bluetoothRequested = true
                            ServiceUtils.wifiRequested = false

                            // This check runs only on a first Wi-Fi request, and the toast text
                            // comes from the tunoffbluetooth string.
                            if (prefs.isBluetoothActive()) {
                                Toast.makeText(
                                    activity,
                                    activity.resources.getString(R.string.tunoffbluetooth),
                                    Toast.LENGTH_SHORT
                                ).show()
                                return
                            }

                            // The same rule as Bluetooth applies: the prompt appears only when the
                            // radio is off and Wi-Fi protection is not already active, so
                            // disabling an active protection needs no radio.
                            if (!(activity.applicationContext.getSystemService(
                                    Context.WIFI_SERVICE
                                ) as WifiManager).isWifiEnabled &&
                                !prefs.isWifiActive()
                            ) {
                                val builder = AlertDialog.Builder(activity).apply {
                                    setTitle("Wi-Fi is disabled")
                                    setMessage(
                                        "Wi-Fi needs to be enabled to use this feature. Would you like to enable it now?"
                                    )
                                    setPositiveButton(
                                        "Yes",
                                        WirelessSettingsListener(
                                            activity, 0
                                        )
                                    )
                                    setNegativeButton("No", null)
                                }
                                builder.create().show()
                                return
                            }
                        } else {
                            // On a repeat request the Bluetooth conflict check is skipped, and
                            // only the radio check remains.
                            if (!(activity.applicationContext.getSystemService(
                                    Context.WIFI_SERVICE
                                ) as WifiManager).isWifiEnabled &&
                                !prefs.isWifiActive()
                            ) {
                                val builder = AlertDialog.Builder(activity).apply {
                                    setTitle("Wi-Fi is disabled")
                                    setMessage(
                                        "Wi-Fi needs to be enabled to use this feature. Would you like to enable it now?"
                                    )
                                    setPositiveButton(
                                        "Yes",
                                        WirelessSettingsListener(
                                            activity, 0
                                        )
                                    )
                                    setNegativeButton("No", null)
                                }
                                builder.create().show()
                                return
                            }
                        }



                        // The analytics instance is built from CurrentActivityHolder, and the !!
                        // throws if no current activity is recorded.
                        val currentActivity = CurrentActivityHolder.currentActivity

// Initialize the FirebaseAnalytics instance
                        val analytics =
                            FirebaseAnalytics.getInstance(currentActivity!!)

// Create a Bundle object to hold parameter values
                        val bundle = Bundle().apply {
                            putString(
                                "wireless_activity_pocket_start_Service",
                                "wireless_activity_pocket_start_Service"
                            )

                        }

// Log a custom event
                        analytics.logEvent("wireless_activity_pocket_start_Service", bundle)

                        // Order matters: the source is set and the preference toggled before
                        // onActivateClicked, and the switch image reads the preference afterwards,
                        // so a toggle from off to on shows switch_on.
                        ServiceUtils.activationSource = "wifi"
                        prefs.isWifiActive()
                        prefs.toggleWifi()
                        activity.onActivateClicked()
                        activity.binding.imageEight.setImageResource(
                            if (prefs.isWifiActive()) R.drawable.switch_on else R.drawable.switch_off
                        )
                    }

                }else{
                    // This is reached when wireless protection is already live, so the click
                    // offers stopping instead of starting.
                    activity.showStopDialog()
                    return
                }
            }

            1 -> {
                // Both mode flags are cleared before leaving, so neither Bluetooth nor Wi-Fi mode
                // carries over to a later visit.
                ServiceUtils.wifiMode = false
                ServiceUtils.bluetoothMode = false
                // MainActivity is passed as a fresh instance together with the wireless-to-home
                // interstitial placement.
                ActivityLauncher.launchActivity(
                    activity, MainActivity(), "", "finishes",
                    AdPlacements.interstitialWirelessToHome
                )

            }

            // This is an informational dialog. Its start button is handled by CloseDialogClickListener
            // with code 23.
            2 -> {
                // The how-to dialog is built in a holder so that its start button's listener can
                // reach the same dialog.
                val dialogHolder = Ref.ObjectRef<Dialog>()
                val dialogView = LayoutInflater.from(activity)
                    .inflate(R.layout.wireless_howtouse, null)
                dialogHolder.element = AlertDialog.Builder(
                    activity, R.style.RoundedCornersDialog
                ).apply {
                    setView(dialogView)
                }.create()

                dialogHolder.element?.show()
                val startButton = dialogView.findViewById<Button>(R.id.startbutton)

                startButton.setOnClickListener(
                    CloseDialogClickListener(
                        23, dialogHolder
                    )
                )
                dialogHolder.element.show()
            }

            else -> {
                // This covers every code besides 0, 1 and 2, including 3 from the conflict dialog,
                // and the intent passes through NoOpLambda.INTENT_SETUP before the activity
                // starts.
                val intent = Intent(
                    activity, AIAntiTheftActivity::class.java
                )
                NoOpLambda.INTENT_SETUP.invoke(intent)
                activity.startActivity(intent)
            }

        }
    }
}
