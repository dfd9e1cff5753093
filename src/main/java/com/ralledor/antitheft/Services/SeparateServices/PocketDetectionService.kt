/*
 * Runs as a foreground service that listens to the proximity sensor and raises an alarm when
 * pocket mode is active, the device is locked, the sensor reads far and no ringtone is playing.
 * onCreate sets up the vibrator, the flashlight controller, a MediaPlayer loaded with the saved
 * ringtone, the sensor listener and three broadcast receivers, then promotes the service with a
 * notification. onStartCommand lets callers start or stop parts of the alarm through an "action"
 * string extra. onSensorChanged calls startAlarm and stopAll from proximity readings. The alarm
 * methods all use the mediaPlayer, vibrator and flashlightManager fields, so they work only after
 * onCreate has assigned them; onDestroy stops the alarm, clears the shared ServiceUtils flags and
 * releases what onCreate set up.
 */
package com.ralledor.antitheft.Services.SeparateServices

import android.Manifest
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.MediaPlayer
import android.os.Build
import android.os.IBinder
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log

import androidx.core.app.NotificationCompat

import com.ralledor.antitheft.Activities.DontTouchActivity
import com.ralledor.antitheft.Activities.WirelessActivity
import com.ralledor.findmyphone.R

import alerts.ServiceCompletionListener

import app.antitheft.ai.CompatHelper
import compat.ContextCompatHelper
import app.platform.PlatformCompat
import locale.LocalePrefs
import app.receiver.PocketStateReceiver
import app.settings.AppSettings
import app.utils.ServiceUtils
import unnamed.FlashlightController

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Watches the proximity sensor to notice when the phone is taken out of a pocket
 * and raises an alarm with sound, vibration and flash.
 */
class PocketDetectionService : Service(), SensorEventListener {
    /**
     * Nullable because MediaPlayer.create returns null when the ringtone cannot be opened, and
     * onDestroy sets it back to null after releasing it; each use checks it first.
     */
    @JvmField var mediaPlayer: MediaPlayer? = null
    lateinit var vibrator: Vibrator
    lateinit var preferenceManager: LocalePrefs
    lateinit var flashlightManager: FlashlightController
    lateinit var appSettings: AppSettings
    @JvmField var lastPlayTime: Long = 0

    lateinit var sensorManager: SensorManager
    /**
     * Null on a device without a proximity sensor; onSensorChanged then compares readings against
     * a range of 0.
     */
    var proximitySensor: Sensor? = null
    /**
     * Registered only in onStartCommand, not in onCreate; its events reach onSensorChanged but are
     * ignored there, since only proximity events are handled.
     */
    var accelerometerSensor: Sensor? = null

    val tag: String = "WirelessService"

    /**
     * onCreate registers each receiver for its own filter: this one for ACTION_USER_PRESENT,
     * stopReceiver for the app's ACTION_STOP broadcast and screenReceiver for screen on and off.
     */
    val userPresentReceiver = PocketStateReceiver(this, 2)
    val stopReceiver = PocketStateReceiver(this, 1)
    val screenReceiver = PocketStateReceiver(this, 0)
    /** Whether onCreate registered screenReceiver; the setting may change while the service runs. */
    private var screenReceiverRegistered = false

    // ================= ALARM =================

    fun setFlashlight(enabled: Boolean) {
        // Torch failures are logged and swallowed, so startAlarm still reaches the vibration step
        // after a failed flash.
        try {
            if (enabled) {
                flashlightManager.turnOn()
            } else {
                flashlightManager.turnOff()
            }
        } catch (e: Exception) {
            Log.e(tag, "Torch not available", e)
        }
    }

    /**
     * Brings each alarm channel in line with the current settings: enabled channels are started
     * and disabled ones are stopped, so calling it again after a settings change also switches
     * channels off.
     */
    fun startAlarm() {
        val soundEnabled = appSettings.isSoundEnabled()
        val vibrationEnabled = appSettings.isVibrationEnabled()
        val flashEnabled = appSettings.isFlashEnabled()

        if (soundEnabled) {
            // Playback starts only when the player is not already playing, so repeated far
            // readings leave a running ringtone alone.
            if (mediaPlayer != null && !mediaPlayer!!.isPlaying) {
                try {
                    lastPlayTime = System.currentTimeMillis()
                    // The listener is attached before start so that it is in place when playback
                    // completes.
                    mediaPlayer!!.setOnCompletionListener(ServiceCompletionListener(this, 4))
                    mediaPlayer!!.start()
                    // The shared flag is set on a background coroutine, so it can still read false
                    // for a moment after startAlarm returns.
                    CoroutineScope(Dispatchers.IO).launch {
                        ServiceUtils.isPocketSoundPlaying = true
                    }
                } catch (e: IllegalStateException) {
                    throw RuntimeException(e)
                }
            }
        } else {
            stopSound()
        }

        if (flashEnabled) {
            setFlashlight(true)
        } else {
            setFlashlight(false)
        }

        if (vibrationEnabled) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Waits 0 ms, vibrates 1000 ms, pauses 500 ms and vibrates 1000 ms; repeat index 0
                // loops this 2500 ms cycle until stopVibration cancels it.
                vibrator.vibrate(VibrationEffect.createWaveform(longArrayOf(0, 1000, 500, 1000), 0))
            } else {
                @Suppress("DEPRECATION")
                vibrator.vibrate(longArrayOf(0, 1000, 500, 1000), 0)
            }
        } else {
            stopVibration()
        }

        // Marks pocket mode active so onSensorChanged keeps acting on readings; the write happens
        // asynchronously.
        CoroutineScope(Dispatchers.IO).launch {
            appSettings.setPocketActive(true)
        }
    }

    fun startForegroundNotification() {
        // Without notification permission on Android 13+, the service is still promoted to the
        // foreground; only its notification is not shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            Log.w(
                tag,
                "Notification permission not granted. The foreground notification will not show."
            )
        }

        try {
            val intent = Intent(this, DontTouchActivity::class.java)
            // The package name is used as the channel id, so every notification built with this id
            // shares one channel.
            val channelId = applicationContext.packageName

            PlatformCompat.doNothing()
            val channel = ContextCompatHelper.createChannel(channelId)

            ContextCompatHelper.prepareChannel(channel)
            ContextCompatHelper.configureChannel(channel)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                CompatHelper.enableBubbles(channel)
            }

            val manager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(channel)

            val notification = NotificationCompat.Builder(this, channelId)
            notification.setSmallIcon(R.mipmap.ic_launcher)
            notification.setContentTitle(resources.getString(R.string.app_name))
            notification.setContentText("Pocket detection service running...")
            notification.setPriority(NotificationCompat.PRIORITY_HIGH)
            notification.setCategory(NotificationCompat.CATEGORY_EVENT)
            // Tapping the notification opens DontTouchActivity; FLAG_IMMUTABLE is required for
            // PendingIntents on Android 12 and above.
            notification.setContentIntent(
                PendingIntent.getActivity(
                    this,
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
            // Android requires a nonzero id here; the surrounding catch keeps a failed promotion
            // from aborting onCreate.
            startForeground(2, notification.build())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Vibration is cancelled whatever its setting reads now: it may have been switched off after
     * the alarm started.
     */
    fun stopAll() {
        stopVibration()
        stopSound()
        setFlashlight(false)
    }

    fun stopSound() {
        // Only a playing player is reset. After stop a MediaPlayer cannot start again until it is
        // prepared, and reset clears its source, so the ringtone is reloaded and prepared
        // synchronously to leave the player ready for the next startAlarm.
        if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
            mediaPlayer!!.stop()
            mediaPlayer!!.reset()
            try {
                mediaPlayer!!.setDataSource(applicationContext, preferenceManager.getRingtoneUri())
                mediaPlayer!!.prepare()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun stopVibration() {
        // Also cancels the repeating pattern started by startAlarm.
        vibrator.cancel()
    }

    // ================= LIFECYCLE =================

    override fun onCreate() {
        super.onCreate()
        try {
            WirelessActivity()
            vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator

            // Sensor setup
            sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
            accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            preferenceManager = LocalePrefs(this)
            flashlightManager = FlashlightController(this, 0)

            proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY)

            // Created once here and reused by every alarm; stopSound reloads it after each stop.
            mediaPlayer = MediaPlayer.create(this, preferenceManager.getRingtoneUri())

            // stopSelf only asks the system to destroy the service later, so the rest of onCreate
            // still runs.
            if (proximitySensor == null) {
                Log.e(tag, "Proximity sensor not available")
                // Without a proximity sensor the service has nothing to watch
                stopSelf()
            }

            sensorManager.registerListener(this, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL)

            Log.d(tag, "onCreate")

            IntentFilter("com.ralledor.antitheft.ACTION_STOP").also { filter ->
                ContextCompatHelper.registerReceiverCompat(
                    this,
                    stopReceiver,
                    filter
                )
            }

            // Foreground notification
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Called only on Android 8 and above, where notification channels exist.
                startForegroundNotification()
            }

            // startAlarm, onSensorChanged and onDestroy all read appSettings. It stays
            // unassigned if anything earlier in this try throws.
            appSettings = AppSettings(this)
            // onDestroy unregisters screenReceiver only when it was registered here.
            // Unregistering a receiver that was never registered throws IllegalArgumentException.
            if (appSettings.isScreenDetectionEnabled()) {
                IntentFilter().also { filter ->
                    filter.addAction(Intent.ACTION_SCREEN_OFF)
                    filter.addAction(Intent.ACTION_SCREEN_ON)
                    ContextCompatHelper.registerReceiverCompat(this, screenReceiver, filter)
                }
                screenReceiverRegistered = true
            }

            IntentFilter().also { filter ->
                filter.addAction(Intent.ACTION_USER_PRESENT)
                ContextCompatHelper.registerReceiverCompat(
                    this,
                    userPresentReceiver,
                    filter
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * Commands arrive as an "action" string extra; a null intent or an unknown action changes
     * nothing before the accelerometer is registered.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.getStringExtra("action")?.let { action ->
            when (action) {
                "start_notification_sound" -> {
                    startAlarm()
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
        }
        // Listen to the accelerometer as well
        accelerometerSensor?.also {
            sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_NORMAL)
        }
        // START_STICKY asks the system to recreate the service after it is killed; this method
        // then runs again with a null intent.
        return START_STICKY
    }

    // ================= LIFECYCLE =================

    override fun onDestroy() {
        super.onDestroy()
        // Alarm output is stopped first, while mediaPlayer, vibrator and the flashlight are still
        // available.
        stopAll()
        stopVibration()

        if (screenReceiverRegistered) {
            unregisterReceiver(screenReceiver)
        }

        // The shared flags are cleared so other code does not treat this service as running or
        // sounding once it is gone.
        if (ServiceUtils.isPocketServiceRunning) {
            ServiceUtils.isPocketServiceRunning = false
        }
        if (ServiceUtils.isPocketSoundPlaying) {
            ServiceUtils.isPocketSoundPlaying = false
        }

        appSettings.setServiceRunning(false)
        appSettings.setPocketActive(false)

        // This one call removes the listener from every sensor, proximity and accelerometer alike.
        sensorManager.unregisterListener(this)

        unregisterReceiver(userPresentReceiver)
        unregisterReceiver(stopReceiver)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Passing true also removes the foreground notification.
            stopForeground(true)
        }

        if (mediaPlayer != null) {
            mediaPlayer!!.release()
        }
        // After this, startAlarm, stopSound and onSensorChanged find the player null and skip it
        // instead of using a released one.
        mediaPlayer = null
    }

    override fun onAccuracyChanged(
        sensor: Sensor,
        accuracy: Int
    ) {
        // Not used
    }

    override fun onSensorChanged(event: SensorEvent) {
        // Readings are acted on only while pocket mode is flagged active in settings.
        if (!appSettings.isPocketActive()) {
            return
        }

        if (event.sensor == null) return

        // Handle proximity sensor for in-hand/in-pocket state
        if (event.sensor.type == Sensor.TYPE_PROXIMITY) {
            // A reading below the sensor's maximum range counts as near. With a maximum range of
            // 5.0, a reading of 0.0 is near and stops the alarm, while 5.0 is far. With no sensor
            // the bound is 0, so no non-negative reading counts as near.
            val inProximity = event.values[0] < (proximitySensor?.maximumRange ?: 0.0f)
            if (inProximity) {
                // Device is near face or in pocket
                stopAll()
            } else {
                // Device is not near face or pocket
                if (ServiceUtils.isDeviceLocked(this) && (mediaPlayer == null || !mediaPlayer!!.isPlaying)) {
                    // Reached only when the reading is far, the device is locked and no ringtone
                    // is playing; taking out an unlocked phone raises no alarm.
                    startAlarm()
                }
            }
        }
    }
}
