/*
 * Dispatches on the kind given at construction and drives the shared AllAIServices instance, which
 * owns the sound, flashlight, vibration and job. Kind 0 silences on screen-on, kind 1 handles a
 * stop action, and kind 2 silences on any broadcast. Any other value reacts to battery level by
 * raising or clearing a notification sound.
 */
package app.antitheft.ai

import android.app.KeyguardManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import com.ralledor.antitheft.Services.AllAIServices
import app.utils.ServiceUtils

class AllAIReceiver(private val services: AllAIServices, private val kind: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        when (kind) {
            0 -> {
                if (intent?.action == Intent.ACTION_SCREEN_ON) {
                    val keyguard = context?.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                    val isKeyguardLocked = keyguard.isKeyguardLocked
                    // Only an unlocked screen silences the alert; a screen turned on while still
                    // locked leaves it running.
                    if (!isKeyguardLocked) {
                        services.stopSound()
                        services.setFlashlight(false)
                        services.stopVibration()
                    }
                }
            }

            1 -> {
                val action = intent?.action
                // This is the only kind that also calls stopSelf, so the service is shut down
                // rather than just silenced.
                if (action == "com.ralledor.antitheft.ACTION_STOP") {
                    services.stopAll()
                    services.stopSelf()
                }
            }

            2 -> {
                services.stopSound()
                services.setFlashlight(false)
                services.stopVibration()
            }

            else -> {
                val action = intent!!.action
                if (Intent.ACTION_BATTERY_CHANGED == action) {
                    val batteryLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                    val batteryScale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
                    // Example: level 15 of scale 100 gives 15.0, the low branch; level 100 of 100
                    // gives 100.0, the full branch; missing extras give -1/-1, which also yields
                    // 100.0.
                    val batteryPercentage = batteryLevel.toFloat() / batteryScale.toFloat() * 100

                    if (batteryPercentage <= 20) {
                        services.stopAll()

                        val alertEnabled = ServiceUtils.isAlertEnabled(services)
                        if (alertEnabled) {
                            val mediaPlayer = services.mediaPlayer
                            // The notification sound starts only when no player exists or it is
                            // not already playing, so repeated battery broadcasts don't restart
                            // it.
                            if (mediaPlayer == null || !mediaPlayer.isPlaying) {
                                services.startNotificationSound()
                            }
                        }
                        return
                    } else if (batteryPercentage >= 100.0f) {
                        services.stopAll()

                        val alertEnabled = ServiceUtils.isAlertEnabled(services)
                        if (alertEnabled) {
                            val mediaPlayer = services.mediaPlayer
                            if (mediaPlayer == null || !mediaPlayer.isPlaying) {
                                services.startNotificationSound()
                            }
                        }
                        return
                    } else {
                        // Between the two thresholds the alert is cleared and the pending job, if
                        // any, is cancelled; vibration is not stopped here.
                        services.stopSound()
                        services.setFlashlight(false)
                        services.job?.cancel()
                        return
                    }
                }
            }
        }
    }
}
