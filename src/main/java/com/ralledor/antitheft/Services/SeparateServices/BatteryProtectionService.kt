/*
 * Runs as a started, unbound service that raises a battery-protection alarm of sound, vibration
 * and flashlight, and stops it again. onCreate loads settings, the ringtone player, the flashlight
 * and the vibrator first, then registers four BatteryStateReceiver instances and promotes the
 * service to the foreground with a notification. startSound, stopSound, stopAlerts and
 * setFlashlight are public, and onStartCommand maps an "action" extra onto them. State is shared
 * through player and alarmStartTime, the ServiceUtils flags and the AppSettings values; onDestroy
 * resets all of them and unregisters the receivers.
 */
package com.ralledor.antitheft.Services.SeparateServices

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.net.wifi.WifiManager
import android.os.Build
import android.os.IBinder
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import compat.ContextCompatHelper
import java.io.IOException
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.ralledor.antitheft.Activities.BatteryDetectionActivity
import com.ralledor.antitheft.Activities.WirelessActivity
import com.ralledor.findmyphone.R
import app.utils.ServiceUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import locale.LocalePrefs
import unnamed.FlashlightController
import app.receiver.AlarmCompletionListener
import app.receiver.BatteryStateReceiver
import app.settings.AppSettings

class BatteryProtectionService : Service() {
    /**
     * Source of the ringtone URI read by onCreate, startSound and stopSound.
     */
    private lateinit var preferenceManager: LocalePrefs
    /**
     * Not private, unlike preferenceManager; onDestroy writes false to the service-running and
     * alarm-active settings through it.
     */
    lateinit var appSettings: AppSettings
    /**
     * Null until onCreate; startSound replaces it on every sound alarm and onDestroy releases it
     * and sets it back to null.
     */
    @JvmField var player: MediaPlayer? = null
    /**
     * Epoch milliseconds from System.currentTimeMillis(), taken just before playback starts; 0
     * until the first sound alarm.
     */
    @JvmField var alarmStartTime: Long = 0
    private lateinit var flashlightManager: FlashlightController
    private lateinit var vibrator: Vibrator

    companion object {
        const val TAG = "WirelessService"
    }


    /**
     * The four receivers differ only by their second argument, 0 to 3, and onCreate registers each
     * one for its own filter: 3 for device state, 1 for ACTION_STOP, 0 for screen on/off and 2 for
     * user present.
     */
    private val userPresentReceiver = BatteryStateReceiver(this, 2)
    private val stateReceiver = BatteryStateReceiver(this, 3)
    private val stopReceiver = BatteryStateReceiver(this, 1)

    fun setFlashlight(on: Boolean) {
        if (on) flashlightManager.turnOn() else flashlightManager.turnOff()
    }

    private val screenReceiver = BatteryStateReceiver(this, 0)
    /** Whether onCreate registered screenReceiver; the setting may change while the service runs. */
    private var screenReceiverRegistered = false


    /**
     * Each channel follows its current setting on its own. Enabled ones start and disabled ones
     * are stopped, so with sound off and vibration on this calls stopSound and then starts the
     * vibration loop.
     */
    fun startSound() {
        val alertSound = appSettings.isSoundEnabled()
        val alertVibration = appSettings.isVibrationEnabled()

        if (alertSound) {
            // The old player is released before it is replaced. player is nulled at once, so if
            // the new one fails, stopSound and onDestroy find null rather than a released
            // instance.
            player?.apply {
                stop()
                reset()
                release()
            }
            player = null
            // A new player is built on every call, so a ringtone changed in preferences is picked
            // up. prepare() is synchronous and blocks until the source is ready. A ringtone that
            // cannot be opened leaves this alarm without sound.
            val mediaPlayer = MediaPlayer()
            try {
                mediaPlayer.setDataSource(this, preferenceManager.getRingtoneUri())
                mediaPlayer.prepare()
                // The listener gets this exact player, not the player field.
                mediaPlayer.setOnCompletionListener(
                    AlarmCompletionListener(
                        this,
                        mediaPlayer
                    )
                )
                try {
                    alarmStartTime = System.currentTimeMillis()
                    mediaPlayer.start()
                    // A new scope is made on each call, and the flag is set on an IO thread, so it
                    // can become true just after start() returns.
                    val scope = CoroutineScope(Dispatchers.IO)
                    scope.launch {
                        ServiceUtils.batteryAlertActive = true
                    }
                } catch (e: IllegalStateException) {
                    // This RuntimeException is not caught by the outer IOException handler, so it
                    // propagates out of startSound.
                    throw RuntimeException(e)
                }
                // Assigned only after start() has succeeded.
                player = mediaPlayer
            } catch (e: IOException) {
                // After an IOException the new player is released and player stays null, so the
                // alarm has no sound.
                e.printStackTrace()
                mediaPlayer.release()
            }
        } else stopSound()

        if (appSettings.isFlashEnabled()) setFlashlight(true) else setFlashlight(false)

        if (alertVibration) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Timings alternate wait and on: 0 ms delay, 1000 ms on, 500 ms off, 1000 ms on. A
                // repeat index of 0 loops from the start, so vibration runs in
                // 2500 ms cycles until vibrator.cancel().
                val vibrationPattern = longArrayOf(0, 1000, 500, 1000)
                val vibrationEffect = VibrationEffect.createWaveform(vibrationPattern, 0)
                vibrator.vibrate(vibrationEffect)
            } else {
                // The pre-O overload takes the same timings and the same repeat index 0.
                vibrator.vibrate(longArrayOf(0, 1000, 500, 1000), 0)
            }
        } else stopVibration()
    }

    /**
     * Vibration is cancelled here only while its setting is on. Sound and flashlight are stopped
     * unconditionally.
     */
    fun stopAlerts() {
        if (appSettings.isVibrationEnabled()) {
            stopVibration()
        }
        stopSound()
        setFlashlight(false)
    }

    /**
     * Acts only on a player that is playing. stop, reset, setDataSource and prepare leave it
     * prepared and non-null rather than released; any failure is printed.
     */
    fun stopSound() {
        player?.let {
            if (it.isPlaying) {
                it.stop()
                it.reset()
                try {
                    it.setDataSource(applicationContext, preferenceManager.getRingtoneUri())
                    it.prepare()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun stopVibration() {
        vibrator.cancel()
    }

    override fun onCreate() {
        super.onCreate()
        // Before the receivers: a sticky broadcast may reach them as they are registered.
        appSettings = AppSettings(this)
        WirelessActivity()
        preferenceManager = LocalePrefs(this)
        flashlightManager = FlashlightController(this, 0)
        vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        // MediaPlayer.create returns a prepared player, or null on failure. The first sound alarm
        // releases it and builds a new one.
        player = MediaPlayer.create(
            this,
            preferenceManager.getRingtoneUri()
        )

        // One receiver serves Wi-Fi, Bluetooth, power-connection and battery-level changes.
        var filter = IntentFilter().apply {
            addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
            addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
            addAction(Intent.ACTION_POWER_CONNECTED)
            addAction(Intent.ACTION_POWER_DISCONNECTED)
            addAction(Intent.ACTION_BATTERY_CHANGED)
        }
        ContextCompatHelper.registerReceiverCompat(this, stateReceiver, filter)

        Log.d(TAG, "onCreate")

        // An app-defined action. MotionDetectionService registers the same one, so a single
        // broadcast reaches both services while both run.
        filter = IntentFilter("com.ralledor.antitheft.ACTION_STOP")
        ContextCompatHelper.registerReceiverCompat(this, stopReceiver, filter)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 33 and above without POST_NOTIFICATIONS, startForeground is still called;
            // only the notification is not shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                Log.w(TAG, "Notification permission not granted. The foreground notification will not show.")
            }
            // Any exception from building the channel or from startForeground is printed, and the
            // service keeps running without foreground status.
            try {
                val intent = Intent(
                    this,
                    BatteryDetectionActivity::class.java
                )
                // The package name is the channel id, the same one MotionDetectionService uses, so
                // the two services share one channel.
                val channelId = applicationContext.packageName
                val channelName: CharSequence = "Foreground Service"
                val channel = NotificationChannel(
                    channelId,
                    channelName,
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                // Created at DEFAULT and lowered to LOW before createNotificationChannel, so LOW
                // is the importance passed to the system.
                channel.importance = NotificationManager.IMPORTANCE_LOW
                channel.setShowBadge(true)
                channel.enableVibration(false)
                channel.enableLights(false)
                channel.setSound(null, null)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    channel.setAllowBubbles(true)
                }
                getSystemService(NotificationManager::class.java).createNotificationChannel(
                    channel
                )

                // This block runs only on API 26 and above, where the channel importance, not
                // setPriority, governs how the notification is shown.
                val notification = NotificationCompat.Builder(
                    this,
                    channelId
                )
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(resources.getString(R.string.app_name))
                    .setContentText("Battery Protection service running...")
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setCategory(NotificationCompat.CATEGORY_EVENT)
                    .setContentIntent(
                        PendingIntent.getActivity(
                            this,
                            0,
                            intent,
                            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                        )
                    )
                    .build()

                // Notification id 2 is also the id MotionDetectionService passes to
                // startForeground.
                startForeground(2, notification)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The screen receiver is registered only if this setting is on at creation; onDestroy
        // unregisters it only if it was registered here.
        if (appSettings.isScreenDetectionEnabled()) {
            val screenFilter = IntentFilter().apply {
                addAction(Intent.ACTION_SCREEN_OFF)
                addAction(Intent.ACTION_SCREEN_ON)
            }
            ContextCompatHelper.registerReceiverCompat(this, screenReceiver, screenFilter)
            screenReceiverRegistered = true
        }

        // Register user present receiver
        filter = IntentFilter().apply {
            // Delivered after the user unlocks the device.
            addAction(Intent.ACTION_USER_PRESENT)
        }
        ContextCompatHelper.registerReceiverCompat(this, userPresentReceiver, filter)
    }

    /**
     * Teardown runs in this order: alerts, then shared flags and settings, then receivers,
     * foreground state and player. stopVibration runs unconditionally because stopAlerts skips it
     * while vibration is disabled.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopAlerts()
        stopVibration()
        if (screenReceiverRegistered) {
            unregisterReceiver(screenReceiver)
        }
        // Each check only skips writing false to a flag that is already false; the end state is
        // the same.
        if (ServiceUtils.batteryServiceActive) {
            ServiceUtils.batteryServiceActive = false
        }
        if (ServiceUtils.batteryAlertActive) {
            ServiceUtils.batteryAlertActive = false
        }
        appSettings.setServiceRunning(false)
        appSettings.setBatteryAlarmActive(false)
        if (ServiceUtils.batteryStopRequested) {
            ServiceUtils.batteryStopRequested = false
        }
        if (ServiceUtils.batteryRestartRequested) {
            ServiceUtils.batteryRestartRequested = false
        }
        // These three receivers are registered unconditionally in onCreate, so they are
        // unregistered without a guard.
        unregisterReceiver(stateReceiver)
        unregisterReceiver(userPresentReceiver)
        unregisterReceiver(stopReceiver)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForeground(true)
        }
        player?.release()
        player = null
    }

    /**
     * Returning null means the service can only be started, not bound.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * A null intent, as on a START_STICKY restart, or an unknown action matches no branch, so only
     * START_STICKY is returned.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.getStringExtra("action")) {
            "start_notification_sound" -> {
                startSound()
            }

            "stop_notification_sound" -> {
                stopSound()
            }

            "start_flashlight" -> {
                setFlashlight(true)
            }

            "stop_flashlight" -> {
                setFlashlight(false)
            }
        }
        return START_STICKY
    }
}
