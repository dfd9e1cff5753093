/*
 * Runs an anti-theft alarm as a foreground service. onCreate looks up the sensors, flashlight,
 * vibrator and ringtone player, registers broadcast receivers, posts the foreground notification
 * and starts audio classification on a background thread. startNotificationSound raises the alarm
 * with sound, flash and vibration according to AppSettings and launches a delay coroutine.
 * stopAll, stopSound and onDestroy undo the alarm. Intents carrying an "action" extra and
 * pocket-mode sensor readings start or stop the alarm, and onDestroy unregisters everything and
 * clears the shared ServiceUtils and AppSettings flags.
 */
package com.ralledor.antitheft.Services

import android.Manifest
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.AudioRecord
import android.media.MediaPlayer
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.VibrationEffect
import android.os.Vibrator
import android.preference.PreferenceManager
import android.util.Log

import androidx.core.content.ContextCompat
import androidx.core.os.HandlerCompat
import app.platform.PlatformCompat
import com.ralledor.antitheft.Activities.AIAntiTheftActivity
import com.ralledor.antitheft.Activities.WirelessActivity
import com.ralledor.findmyphone.R

import compat.ContextCompatHelper

import app.utils.ServiceUtils

import kotlinx.coroutines.CoroutineScope

import locale.LocalePrefs

import unnamed.FlashlightController

import kotlinx.coroutines.Dispatchers

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import app.antitheft.ai.AllAIDelayCoroutine
import app.antitheft.ai.AllAIReceiver

import androidx.core.app.NotificationCompat

import app.antitheft.ai.AudioDetectionTask
import app.antitheft.ai.LoopOnCompletionListener
import app.antitheft.ai.CompatHelper




import app.settings.AppSettings

import org.tensorflow.lite.task.audio.classifier.AudioClassifier

import java.io.IOException

import kotlin.math.sqrt

/**
 * The service is itself the listener for both the proximity sensor and the accelerometer, so the
 * single unregisterListener(this) call in onDestroy removes both registrations.
 */
class AllAIServices : Service(), SensorEventListener {
    val TAG = "AllAIServices"
    /**
     * All four receivers use one class and differ only by the integer passed with this service.
     * onCreate registers each of them once and onDestroy unregisters them, screenReceiver only
     * when it was registered.
     */
    val stopReceiver = AllAIReceiver(this, 1)
    val userPresentReceiver = AllAIReceiver(this, 2)
    val screenReceiver = AllAIReceiver(this, 0)
    /** Whether onCreate registered screenReceiver; the setting may change while the service runs. */
    private var screenReceiverRegistered = false
    val batteryReceiver = AllAIReceiver(this, 3)

    lateinit var sensorManager: SensorManager
    var accelerometer: Sensor? = null
    var proximitySensor: Sensor? = null

    /**
     * The player is null before onCreate and after onDestroy. MediaPlayer.create also returns null
     * when the ringtone cannot be loaded, so every use goes through a null check.
     */
    @JvmField
    var mediaPlayer: MediaPlayer? = null
    lateinit var appSettings: AppSettings
    lateinit var preferenceManager: LocalePrefs

    lateinit var flashlightManager: FlashlightController

    /**
     * Holds the delay coroutine. It is cancelled before each relaunch and in stopAll, so at most
     * one is kept.
     */
    var job: Job? = null
    /**
     * Assigned in startAudioDetection. onDestroy checks isInitialized before stopping and
     * releasing it.
     */
    lateinit var audioRecord: AudioRecord
    /**
     * Bound to the looper of the background HandlerThread. onDestroy quits that looper through
     * this handler.
     */
    lateinit var handler: Handler
    /**
     * Assigned in onCreate and assigned again on every onStartCommand.
     */
    lateinit var vibrator: Vibrator

    fun setFlashlight(enable: Boolean) {
        if (enable) {
            flashlightManager.turnOn()
        } else {
            flashlightManager.turnOff()
        }
    }

    /**
     * Called once, from onCreate. It starts a background HandlerThread and posts the detection
     * task; onDestroy quits that thread.
     */
    fun startAudioDetection() {
        val handlerThread = HandlerThread("backgroundThread")
        handlerThread.start()
        // createAsync gives a Handler whose messages are asynchronous, so sync barriers on that
        // looper do not hold them back.
        handler = HandlerCompat.createAsync(handlerThread.looper)

        lateinit var audioClassifier: AudioClassifier
        try {
            // createFromFile reads the model file from the app's assets.
            audioClassifier = AudioClassifier.createFromFile(this, "yamnet.tflite")
        } catch (e: IOException) { // IO errors (e.g., model file not found)
            e.printStackTrace()
        }

        // The input buffer is built by the classifier, so its format matches what the model
        // expects.
        val tensorAudio = audioClassifier.createInputTensorAudio()
        if (::audioRecord.isInitialized) {
            try {
                audioClassifier = AudioClassifier.createFromFile(this, "yamnet.tflite")
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // The AudioRecord is built by the classifier to match the model's audio format. onDestroy
        // stops and releases it.
        audioRecord = audioClassifier.createAudioRecord()

        // The task gets the service, the buffer and the classifier, and runs on the background
        // thread instead of the main thread.
        val audioDetectionTask = AudioDetectionTask(this, tensorAudio, audioClassifier, 0)
        handler.post(audioDetectionTask)
    }

    fun startNotificationSound() {

        // The three settings are read on every call, so a changed setting takes effect at the next
        // alarm.
        val volume = appSettings.isSoundEnabled()
        val flash = appSettings.isFlashEnabled()
        val vibrate = appSettings.isVibrationEnabled()

        mediaPlayer?.isLooping = true

        if (volume) {
            mediaPlayer?.isLooping = true
            try {
                // The player starts only when it is not already playing. Exceptions from a player
                // in an unusable state are logged, and flash and vibration still follow.
                if (mediaPlayer != null && !mediaPlayer!!.isPlaying) {
                    mediaPlayer!!.start()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        if (flash) {
            setFlashlight(true)
        }

        if (vibrate) {
            // Pattern: 0 ms delay, 1000 ms on, 500 ms off, 1000 ms on. Repeat index 0 loops the
            // whole pattern from its start until the vibrator is cancelled.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(
                    VibrationEffect.createWaveform(
                        longArrayOf(
                            0,
                            1000,
                            500,
                            1000
                        ),
                        0
                    )
                )
            } else {
                vibrator.vibrate(longArrayOf(0, 1000, 500, 1000), 0)
            }
        } else {
            // With vibration disabled, any vibration left running from an earlier alarm is
            // cancelled.
            stopVibration()
        }

        // The coroutine runs in a new IO scope that is not tied to the service, so only these
        // cancel calls and the one in stopAll end it.
        job?.cancel()
        job = CoroutineScope(Dispatchers.IO).launch {
            AllAIDelayCoroutine(this@AllAIServices)()
        }

        // The completion listener is set on every call. start is tried a second time when sound is
        // on and the player is still not playing.
        mediaPlayer?.apply {
            setOnCompletionListener(LoopOnCompletionListener())
            if (volume && !isPlaying) start()
        }
    }

    /**
     * stopAll leaves the vibrator running; callers that need it stopped call stopVibration
     * separately.
     */
    fun stopAll() {
        stopSound()
        setFlashlight(false)
        job?.cancel()
    }

    fun onSoundDetected() {
        Log.d(TAG, "sound detected")
    }

    fun stopSound() {
        try {
            mediaPlayer?.let {
                if (it.isPlaying) {
                    it.stop()
                    // A stopped MediaPlayer must be prepared again before start can be called, so
                    // this keeps the player reusable for the next startNotificationSound. prepare
                    // runs synchronously, and its exceptions are caught below.
                    it.prepare()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun stopVibration() {
        vibrator.cancel()
    }

    override fun onCreate() {
        super.onCreate()
        // AI anti-theft runs: the exit screen's tiles ask to stop it first.
        ServiceUtils.aiAntiTheftRunning = true
        WirelessActivity()
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // getDefaultSensor returns null when the device has no such sensor.
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY)
        preferenceManager = LocalePrefs(this)

        flashlightManager = FlashlightController(this, 0)
        vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator

        if (proximitySensor == null) {
            Log.e(TAG, "Proximity sensor not available")
            // stopSelf only requests the stop. The rest of onCreate still runs, and onDestroy
            // follows later.
            stopSelf()
        }

        // With no Handler given, events are delivered on the main looper. None is handled until
        // onCreate returns, and by then appSettings, which onSensorChanged reads, has been
        // assigned.
        sensorManager.registerListener(
            this,
            proximitySensor,
            SensorManager.SENSOR_DELAY_NORMAL
        )

        // One receiver handles Wi-Fi, Bluetooth, power connection and battery changes.
        // ACTION_BATTERY_CHANGED is sticky, so the current battery state is delivered as soon as
        // the receiver is registered.
        val batteryFilter = IntentFilter()
        batteryFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
        batteryFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        batteryFilter.addAction(Intent.ACTION_POWER_CONNECTED)
        batteryFilter.addAction(Intent.ACTION_POWER_DISCONNECTED)
        batteryFilter.addAction(Intent.ACTION_BATTERY_CHANGED)
        ContextCompatHelper.registerReceiverCompat(
            this,
            batteryReceiver,
            batteryFilter
        )


        val userPresentFilter = IntentFilter()
        // ACTION_USER_PRESENT is sent after the user unlocks the device.
        userPresentFilter.addAction(Intent.ACTION_USER_PRESENT)
        ContextCompatHelper.registerReceiverCompat(
            this,
            userPresentReceiver,
            userPresentFilter
        )

        val sharedPref =
            PreferenceManager.getDefaultSharedPreferences(applicationContext)
        sharedPref.getString(
            "notificationkey",
            "DEFAULT_RINGTONE_URI"
        )

        // MediaPlayer.create returns a player that is already prepared, so start can be called on
        // it directly.
        mediaPlayer = MediaPlayer.create(this, preferenceManager.getRingtoneUri())

        Log.d(TAG, "onCreate")

        // This action string matches stopIntent below, so the notification's Stop button reaches
        // stopReceiver.
        val filterStop = IntentFilter("com.ralledor.antitheft.ACTION_STOP")
        ContextCompatHelper.registerReceiverCompat(
            this,
            stopReceiver,
            filterStop
        )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != android.content.pm.PackageManager.PERMISSION_GRANTED
            ) {
                // On Android 13 and later without the notification permission, startForeground is
                // still called; only the notification is not shown.
                Log.w(TAG, "Notification permission not granted. The foreground notification will not show.")
            }
            // A failure while building the notification or calling startForeground is logged, and
            // audio detection still starts.
            try {
                val notificationIntent = Intent(this, AIAntiTheftActivity::class.java)
                // The package name serves as the channel id.
                val channelId = applicationContext.packageName

                PlatformCompat.doNothing()
                val channel = ContextCompatHelper.createChannel(channelId)
                ContextCompatHelper.prepareChannel(channel)

                ContextCompatHelper.configureChannel(channel)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    CompatHelper.enableBubbles(channel)
                }

                val manager = getSystemService(NotificationManager::class.java)
                // Creating a channel with an id that already exists does not make a duplicate.
                manager.createNotificationChannel(channel)


                val stopIntent = Intent("com.ralledor.antitheft.ACTION_STOP")

                // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later.
                // FLAG_UPDATE_CURRENT refreshes the extras of an existing intent with request code
                // 0.
                val stopPendingIntent = PendingIntent.getBroadcast(
                    this, 0, stopIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                )

                // Build the notification
                val notification = NotificationCompat.Builder(this, channelId)
                    .apply {
                        setSmallIcon(R.mipmap.ic_launcher)
                        setContentTitle(
                            resources.getString(R.string.app_name)
                        )
                        setContentText("AI detection service running...")

                        // high priority, "event" category
                        setPriority(NotificationCompat.PRIORITY_HIGH)
                        setCategory(NotificationCompat.CATEGORY_EVENT)

                        addAction(
                            NotificationCompat.Action(
                                R.drawable.bluetooth_icon,
                                "Stop",
                                stopPendingIntent
                            )
                        )

                        // Tapping the notification body opens AIAntiTheftActivity.
                        setContentIntent(
                            PendingIntent.getActivity(
                                this@AllAIServices,
                                0,
                                notificationIntent,
                                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                            )
                        )
                    }.build()

                // Notification id 2 identifies this foreground notification, and stopForeground in
                // onDestroy removes it.
                startForeground(2, notification)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        startAudioDetection()
        // onSensorChanged and onDestroy both read appSettings.
        appSettings = AppSettings(this)

        // The setting is read only here, so turning it on or off later has no effect until the
        // service is created again.
        if (appSettings.isScreenDetectionEnabled()) {
            val screenFilter = IntentFilter()
            screenFilter.addAction(Intent.ACTION_SCREEN_OFF)
            screenFilter.addAction(Intent.ACTION_SCREEN_ON)
            ContextCompatHelper.registerReceiverCompat(
                this,
                screenReceiver,
                screenFilter
            )
            screenReceiverRegistered = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // stopAll silences the player, turns off the flashlight and cancels the delay coroutine.
        stopAll()
        // The vibration pattern repeats until cancelled.
        stopVibration()

        // Only a receiver registered in onCreate is unregistered, because unregistering a receiver
        // that was never registered throws IllegalArgumentException.
        if (screenReceiverRegistered) {
            unregisterReceiver(screenReceiver)
        }

        unregisterReceiver(userPresentReceiver)
        // Both shared flags are cleared, so other screens see the service as stopped.
        ServiceUtils.isServiceRunning = false
        ServiceUtils.aiAntiTheftRunning = false

        // The stored service, pocket, audio and battery flags are all switched off when the
        // service ends.
        appSettings.resetState()
        appSettings.setServiceActive(false)
        appSettings.setPocketEnabled(false)
        appSettings.setAudioActive(false)
        appSettings.setBatteryEnabled(false)

        sensorManager.unregisterListener(this)
        unregisterReceiver(batteryReceiver)

        unregisterReceiver(stopReceiver)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The true argument also removes the notification.
            stopForeground(true)
        }

        try {
            if (::audioRecord.isInitialized) {
                audioRecord.stop()
                audioRecord.release()
            }
            // Quitting the looper ends the HandlerThread and discards any messages still queued
            // for the detection task.
            handler.looper.quit()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        mediaPlayer?.release()
        // The field is set to null so that later null-checked calls do nothing.
        mediaPlayer = null
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor?.type == Sensor.TYPE_PROXIMITY) {
            val distance = event.values[0]
            if (appSettings.prefs.getBoolean("pocketmode", false)) {
                // "Near" means a reading below the sensor's maximum range. For example, with a 5
                // cm range a reading of 0 stops the alarm and a reading of 5 does not. With no
                // proximity sensor the threshold is 0, so no reading counts as near.
                if (distance < (proximitySensor?.maximumRange ?: 0f)) {
                    stopAll()
                    stopSound()
                    setFlashlight(false)
                    job?.cancel()
                }
            }
        }
        if (event.sensor?.type == Sensor.TYPE_ACCELEROMETER) {
            val values = event.values
            if (appSettings.prefs.getBoolean("pocketmode", false) && values.size >= 3) {
                // Acceleration beyond gravity counts as the device being moved
                val acceleration = sqrt((values[2] * values[2]) + ((values[1] * values[1]) + (values[0] * values[0]))) - SensorManager.GRAVITY_EARTH
                if (acceleration > 2.0f && ServiceUtils.isDeviceLocked(this@AllAIServices)) {
                    // The alarm starts only when the player is not playing, so repeated motion
                    // events do not restart it.
                    if (mediaPlayer?.isPlaying != true) {
                        startNotificationSound()
                    }
                }
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    /**
     * The service supports only start commands and gives no binding.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // START_STICKY lets the system recreate the service with a null intent, which is why the
        // intent is null-checked.
        vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        if (intent != null) {
            // A missing or unknown action value triggers nothing.
            when (intent.getStringExtra("action")) {
                "start_notification_sound" -> startNotificationSound()
                "stop_notification_sound" -> stopSound()
                "start_flashlight" -> setFlashlight(true)
                "stop_flashlight" -> setFlashlight(false)
            }
        }
        // The accelerometer is registered here, not in onCreate, so motion detection begins only
        // after the first start command.
        accelerometer?.let {
            sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_NORMAL)
        }
        return START_STICKY
    }
}
