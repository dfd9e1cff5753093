/*
 * Watches the accelerometer while motion protection is active, and raises an alarm of sound,
 * vibration and flashlight when the measured acceleration exceeds gravity by more than 2 m/s².
 * onCreate looks up the sensors, creates one ringtone player, registers the proximity sensor and
 * three MotionStateReceiver instances, and shows a foreground notification. onStartCommand handles
 * an "action" extra and then registers the accelerometer, so acceleration events arrive only after
 * the service has been started. startSound reuses the single player, and stopSound rewinds it for
 * the next alarm. onDestroy stops the alerts, clears the ServiceUtils flags and the motion
 * setting, and unregisters every listener.
 */
package com.ralledor.antitheft.Services.SeparateServices

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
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
import androidx.core.content.ContextCompat
import com.ralledor.antitheft.Activities.DontTouchActivity
import com.ralledor.antitheft.Activities.WirelessActivity
import com.ralledor.findmyphone.R
import app.utils.ServiceUtils
import compat.ContextCompatHelper
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import locale.LocalePrefs
import unnamed.FlashlightController
import alerts.ServiceCompletionListener
import app.receiver.MotionStateReceiver
import app.settings.AppSettings

class MotionDetectionService : Service(), SensorEventListener {
    private lateinit var preferenceManager: LocalePrefs
    private lateinit var appSettings: AppSettings
    /**
     * The single player from onCreate serves every alarm. It is null if MediaPlayer.create failed,
     * and then alarms have no sound.
     */
    @JvmField var player: MediaPlayer? = null
    /**
     * Epoch milliseconds taken just before each playback starts; 0 until the first alarm.
     */
    @JvmField var lastPlayTime: Long = 0
    private val tag = "WirelessService"
    private lateinit var flashlightManager: FlashlightController
    private lateinit var vibrator: Vibrator

    private lateinit var sensorManager: SensorManager
    /**
     * Each sensor is null on a device that lacks it.
     */
    private var accelerometer: Sensor? = null
    private var proximitySensor: Sensor? = null

    /**
     * These receivers differ by their second argument. onCreate registers 1 for ACTION_STOP, 2 for
     * user present and 0 for screen on/off.
     */
    private val userPresentReceiver = MotionStateReceiver(this, 2)
    private val stopReceiver = MotionStateReceiver(this, 1)

    fun setFlashlight(on: Boolean) {
        if (on) flashlightManager.turnOn() else flashlightManager.turnOff()
    }

    private val screenReceiver = MotionStateReceiver(this, 0)
    /** Whether onCreate registered screenReceiver; the setting may change while the service runs. */
    private var screenReceiverRegistered = false


    /**
     * Sound starts only when a player exists and is idle, so repeated calls during an alarm do not
     * restart it. Vibration and flashlight are reapplied on every call.
     */
    fun startSound() {
        val alertSound = appSettings.isSoundEnabled()
        val alertVibration = appSettings.isVibrationEnabled()

        if (alertSound) {
            if ((player != null) && !player!!.isPlaying) {
                try {
                    lastPlayTime = System.currentTimeMillis()
                    // The listener is built with this service and the constant 3.
                    player!!.setOnCompletionListener(
                        ServiceCompletionListener(
                            this,
                            3
                        )
                    )
                    player!!.start()
                    // A new scope is made per call, and the flag is set on an IO thread, possibly
                    // just after start() returns.
                    val scope = CoroutineScope(Dispatchers.IO)
                    scope.launch {
                        ServiceUtils.motionAlertActive = true
                    }
                } catch (e: IllegalStateException) {
                    // Wrapped and rethrown, so it propagates out of startSound.
                    throw RuntimeException(e)
                }
            }
        } else stopSound()

        if (alertVibration) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // 0 ms delay, 1000 ms on, 500 ms off, 1000 ms on; repeat index 0 loops every 2500
                // ms until vibrator.cancel().
                val vibrationPattern = longArrayOf(0, 1000, 500, 1000)
                val vibrationEffect = VibrationEffect.createWaveform(vibrationPattern, 0)
                vibrator.vibrate(vibrationEffect)
            } else {
                vibrator.vibrate(longArrayOf(0, 1000, 500, 1000), 0)
            }
        } else stopVibration()

        // The flashlight follows this screen's isFlashEnabled, a different setting from the
        // one BatteryProtectionService reads.
        setFlashlight(appSettings.isFlashEnabled())
    }

    /**
     * Called only from onCreate on API 26 and above, where NotificationChannel exists.
     */
    fun startForegroundNotification() {
        // On API 33 and above without POST_NOTIFICATIONS the service is still promoted to the
        // foreground; only its notification is not shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                Log.w(tag, "Notification permission not granted. The foreground notification will not show.")
            }
        }

        // Any exception here is printed, and the service keeps running without foreground status.
        try {
            val intent = Intent(
                this,
                DontTouchActivity::class.java
            )
            // The package name is the channel id, shared with BatteryProtectionService.
            val channelId = applicationContext.packageName
            val channelName: CharSequence = "Foreground Service"
            val channel = NotificationChannel(
                channelId,
                channelName,
                NotificationManager.IMPORTANCE_DEFAULT
            )
            // Lowered from DEFAULT to LOW before the channel is registered.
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

            val notification = NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(resources.getString(R.string.app_name))
                .setContentText("Motion detection service running...")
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

            // Notification id 2, the same id BatteryProtectionService uses.
            startForeground(2, notification)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Vibration is cancelled here only while its setting is on.
     */
    fun stopAlerts() {
        if (appSettings.isVibrationEnabled()) stopVibration()
        stopSound()
        setFlashlight(false)
    }

    /**
     * A playing player goes stop, then reset (idle), then setDataSource (initialized), then
     * prepare (prepared). It stays non-null and not playing, which is what startSound checks
     * before calling start() again.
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
        WirelessActivity()

        // Assigned outside the try, so stopVibration has a vibrator even when the sensor setup
        // below throws.
        vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator

        // If any step here throws, onCreate returns before the receivers, the foreground
        // notification and appSettings are set up.
        try {
            sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
            accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            preferenceManager = LocalePrefs(this)
            flashlightManager = FlashlightController(this, 0)
            proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY)
            player = MediaPlayer.create(
                this,
                preferenceManager.getRingtoneUri()
            )
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        try {
            // stopSelf only asks the system to stop the service, and the rest of onCreate still
            // runs.
            if (accelerometer == null) {
                Log.e(tag, "Accelerometer not available")
                stopSelf()
            }

            // Proximity events also reach onSensorChanged, which acts only on accelerometer
            // events.
            sensorManager.registerListener(this, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL)

            Log.d(tag, "onCreate")

            // Same action string as BatteryProtectionService, so one broadcast reaches both stop
            // receivers.
            val filter = IntentFilter("com.ralledor.antitheft.ACTION_STOP")
            ContextCompatHelper.registerReceiverCompat(this, stopReceiver, filter)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundNotification()
            }

            // appSettings is first assigned here, after the foreground notification has been
            // posted.
            appSettings = AppSettings(this)
            if (appSettings.isScreenDetectionEnabled()) {
                val screenFilter = IntentFilter().apply {
                    addAction(Intent.ACTION_SCREEN_OFF)
                    addAction(Intent.ACTION_SCREEN_ON)
                }
                ContextCompatHelper.registerReceiverCompat(this, screenReceiver, screenFilter)
                screenReceiverRegistered = true
            }

            val userPresentFilter = IntentFilter().apply {
                addAction(Intent.ACTION_USER_PRESENT)
            }
            ContextCompatHelper.registerReceiverCompat(this, userPresentReceiver, userPresentFilter)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Alerts are stopped first, then flags and settings are cleared, then listeners and receivers
     * are removed, then the foreground state and the player.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopAlerts()
        stopVibration()
        // The screen receiver is unregistered only when onCreate registered it.
        if (screenReceiverRegistered) {
            unregisterReceiver(screenReceiver)
        }
        // Each guard only skips writing false to a flag that is already false.
        if (ServiceUtils.motionServiceActive == true) {
            ServiceUtils.motionServiceActive = false
        }
        if (ServiceUtils.motionAlertActive == true) {
            ServiceUtils.motionAlertActive = false
        }
        appSettings.setMotionActive(false)
        appSettings.setMotionActive(false)
        // Removes both the accelerometer and the proximity registrations for this listener.
        sensorManager.unregisterListener(this)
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
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * Runs on every start command, including a START_STICKY restart with a null intent. Any action
     * branch runs first, then the accelerometer listener is registered.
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

        accelerometer?.also { sensor ->
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL)
        }
        return START_STICKY
    }

    /**
     * Uses the magnitude of the acceleration vector. At rest it is about 9.81, minus GRAVITY_EARTH
     * (9.80665), giving about 0, so no alarm. A shake reading x=3, y=4, z=11 gives sqrt(146) ≈
     * 12.08, an excess of about 2.28 > 2, so the alarm fires. Only a positive excess counts: free
     * fall gives about −9.8.
     */
    override fun onSensorChanged(event: SensorEvent) {
        // The persisted motion setting is read on every event, so clearing it silences detection
        // without unregistering the sensor.
        if (!appSettings.isMotionActive()) return

        event.sensor?.let { sensor ->
            if (sensor.type == Sensor.TYPE_ACCELEROMETER) {
                val values = event.values
                // Events with fewer than three values are ignored.
                if (values.size >= 3) {
                    val x = values[0]
                    val y = values[1]
                    val z = values[2]

                    val acceleration = sqrt((x * x + y * y + z * z).toDouble()).toFloat()
                    val gravity = SensorManager.GRAVITY_EARTH

                    if ((acceleration - gravity) > 2.0f && ServiceUtils.isAlarmAllowed(this)) {
                        // trigger alarm logic
                        if (player == null || !player!!.isPlaying) {
                            startSound()
                        }
                    }
                }
            }
        }
    }

    /**
     * Required by SensorEventListener.
     */
    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        // Not used
    }
}
