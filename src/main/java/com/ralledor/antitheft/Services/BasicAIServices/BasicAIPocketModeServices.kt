/*
 * Runs a started, unbound service that raises an alarm when the proximity sensor reads uncovered
 * while the device is locked, and silences it when the sensor is covered again. onCreate prepares
 * the sensors, a MediaPlayer for the LocalePrefs ringtone, three PocketModeReceiver instances and,
 * from Android O, a foreground notification. onStartCommand applies an optional action extra and
 * re-arms a timeout, and onDestroy undoes the setup and clears shared ServiceUtils flags.
 * appSettings and the other lateinit fields are set in onCreate, so the alert helpers rely on it
 * having run. Sound, flashlight and vibration each follow their own AppSettings flag.
 */
package com.ralledor.antitheft.Services.BasicAIServices

import android.app.Notification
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
import android.os.Handler
import android.os.IBinder
import android.os.VibrationEffect
import android.os.Vibrator
import android.preference.PreferenceManager
import android.util.Log

import androidx.core.content.ContextCompat
import com.ralledor.antitheft.Activities.AIAntiTheftActivity
import com.ralledor.antitheft.Activities.WirelessActivity
import com.ralledor.findmyphone.R

import app.platform.PlatformCompat
import app.utils.ServiceUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import compat.ContextCompatHelper
import locale.LocalePrefs
import unnamed.FlashlightController
import kotlinx.coroutines.Dispatchers
import app.antitheft.ai.CompatHelper
import alerts.BasicAIPocketDelayCoroutine
import alerts.PocketModeReceiver
import androidx.core.app.NotificationCompat
import app.settings.AppSettings

class BasicAIPocketModeServices : Service(), SensorEventListener {
    private var proximitySensor: Sensor? = null
    private lateinit var sensorManager: SensorManager
    /**
     * Handler() binds to the looper of the thread that builds the service, the main thread here,
     * so timeoutRunnable runs there.
     */
    private val handler = Handler()
    private val tag = "WirelessService"
    private var mediaPlayer: MediaPlayer? = null
    private var accelerometer:Sensor?=null
    private lateinit var preferenceManager: LocalePrefs
    private lateinit var vibrator: Vibrator
    private lateinit var flashlightManager : FlashlightController
    private lateinit var appSettings : AppSettings
    /**
     * Posted by onStartCommand after the configured delay; it silences every alert channel and
     * stops the service, which then runs onDestroy.
     */
    private val timeoutRunnable =Runnable {
        stopAlert()
        stopVibration()
        stopSelf()
    }
    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * The three receivers differ only by the int passed with this service; userPresentReceiver and
     * stopReceiver are always registered in onCreate, screenReceiver only when screen detection is
     * on.
     */
    private val userPresentReceiver = PocketModeReceiver(this,2)
    private val stopReceiver = PocketModeReceiver(this,1)
    private val screenReceiver=PocketModeReceiver(this,0)
    /** Whether onCreate registered screenReceiver; the setting may change while the service runs. */
    private var screenReceiverRegistered = false
    override fun onCreate() {
        super.onCreate()
        WirelessActivity()
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        preferenceManager = LocalePrefs(this)
        vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        flashlightManager = FlashlightController(this, 0)
        proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY)
        if (proximitySensor == null) {
            Log.e(tag, "Proximity sensor not available")
            stopSelf()
        }
        // This service is the listener, so proximity events and, once onStartCommand registers it,
        // accelerometer events all arrive at onSensorChanged, which acts only on proximity.
        sensorManager.registerListener(
            this,
            proximitySensor,
            SensorManager.SENSOR_DELAY_NORMAL
        )
        PreferenceManager.getDefaultSharedPreferences(applicationContext)
            .getString("notificationkey", "DEFAULT_RINGTONE_URI")

        // Created once and reused: stopSound re-prepares it after a stop so startAlert can start
        // it again, and onDestroy releases it.
        mediaPlayer = MediaPlayer.create(this, preferenceManager.getRingtoneUri())
        Log.d(tag, "onCreate")
        // Broadcasts with this action reach stopReceiver until it is unregistered near the end of
        // onDestroy.
        val intentFilter = IntentFilter("com.ralledor.antitheft.ACTION_STOP")
        ContextCompatHelper.registerReceiverCompat(this, stopReceiver, intentFilter)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                Log.w(tag, "Notification permission not granted. The foreground notification will not show.")
            }
            // Any exception while building the channel or notification is printed and swallowed,
            // and onCreate goes on.
            try {
                val notificationIntent = Intent(this, AIAntiTheftActivity::class.java)
                val pendingIntent = PendingIntent.getActivity(
                    this, 0, notificationIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                // The package name is the channel id and 2 is the notification id, the same pair
                // the whistle service uses.
                val channelId = applicationContext.packageName
                PlatformCompat.doNothing()
                val channel = ContextCompatHelper.createChannel(channelId)
                ContextCompatHelper.configureChannel(channel)
                ContextCompatHelper.prepareChannel(channel)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                    CompatHelper.enableBubbles(channel)
                }
                val notificationManager = getSystemService(NotificationManager::class.java)
                notificationManager.createNotificationChannel(channel)

                val notificationBuilder = NotificationCompat.Builder(this, channelId)
                notificationBuilder.setSmallIcon(R.mipmap.ic_launcher)
                notificationBuilder.setContentTitle(resources.getString(R.string.app_name))
                notificationBuilder.setContentText("Basic Pocket AI detection service running...")
                // high priority
                notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH)
                // event category
                notificationBuilder.setCategory(NotificationCompat.CATEGORY_EVENT)
                // content intent
                notificationBuilder.setContentIntent(pendingIntent)
                val notification: Notification = notificationBuilder.build()
                // Reached with or without the notification permission; without it the
                // notification is only not shown.
                startForeground(2, notification)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

        }

        appSettings=AppSettings(this)
        if (appSettings.isScreenDetectionEnabled()) {
            val intentFilter = IntentFilter()
            intentFilter.addAction(Intent.ACTION_SCREEN_OFF)
            intentFilter.addAction(Intent.ACTION_SCREEN_ON)
            ContextCompatHelper.registerReceiverCompat(this, screenReceiver , intentFilter)
            screenReceiverRegistered = true
        }

        val userPresentFilter = IntentFilter()
        userPresentFilter.addAction(Intent.ACTION_USER_PRESENT)
        ContextCompatHelper.registerReceiverCompat(this, userPresentReceiver, userPresentFilter)
    }
    override fun onDestroy() {
        super.onDestroy()

        // Alerts are silenced first, while vibrator, flashlight and player are still usable.
        stopAlert()
        stopVibration()
        unregisterReceiver(userPresentReceiver)

        // Only a receiver that onCreate registered is unregistered: unregistering another throws
        // IllegalArgumentException.
        if (screenReceiverRegistered) {
            unregisterReceiver(screenReceiver)
        }
        // Update ServiceUtils values
        if (ServiceUtils.isAlarmActive) {
            ServiceUtils.isAlarmActive = false
        }

        if (ServiceUtils.isVibrationActive) {
            ServiceUtils.isVibrationActive = false
        }
        appSettings.setPocketEnabled(false)

        // Removing the timeout keeps timeoutRunnable from running on a destroyed service.
        handler.removeCallbacks(timeoutRunnable)
        sensorManager.unregisterListener(this)
        unregisterReceiver(stopReceiver)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // stopForeground(true) also removes the notification posted in onCreate.
            stopForeground(true)
        }
        if (mediaPlayer != null) {
            mediaPlayer!!.release()
            mediaPlayer = null
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Under START_STICKY the system may restart the service with a null intent; then only the
        // accelerometer and timeout steps run.
        if (intent != null) {
            val action = intent.getStringExtra("action")
            if (action != null) {
                // Unknown actions are ignored. For example start_flashlight turns the torch on
                // regardless of the flash setting, while start_notification_sound goes through
                // startAlert and its settings checks.
                when (action) {
                    "start_notification_sound" -> startAlert()
                    "stop_notification_sound" -> stopSound()
                    "start_flashlight" -> setFlashlight(true)
                    "stop_flashlight" -> setFlashlight(false)
                }
            }
        }
        // If the device has no accelerometer this step is skipped.
        accelerometer?.also {
            sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_NORMAL)
        }

        // How long the service watches before timeoutRunnable silences it and stops; the default
        // 600000 ms is 10 minutes, counted from the latest start command; onDestroy removes it.
        val pocketDelayMillis = appSettings.prefs.getLong(
            "SERVICE_TIME_BASIC_AI",
            600000L
        )
        // Clearing the old callback first leaves one pending timeout, measured from this command:
        // a second start at minute 4 with the 10 minute default stops the service at minute 14.
        handler.removeCallbacks(timeoutRunnable)
        if (pocketDelayMillis != Long.MAX_VALUE) // Infinity: no stop
        handler.postDelayed(timeoutRunnable,pocketDelayMillis)
        return START_STICKY
    }
    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor?.type == Sensor.TYPE_PROXIMITY) {
            // values[0] is the distance in centimetres. Example with maximumRange 5: a reading of
            // 0 is below 5 and silences the alarm, while a reading of 5 is not below it and may
            // start the alarm.
            val distance = event.values[0]
            val maxDistance = proximitySensor?.maximumRange ?: 0f
            if (distance < maxDistance) {
                // Something covers the sensor: stop the alert
                stopAlert()
                stopVibration()

            } else {
                // The alarm starts only when ServiceUtils reports the device locked and the player
                // is not already playing, so repeated uncovered readings do not restart it.
                if (ServiceUtils.isDeviceLocked(this)) {
                    if (mediaPlayer == null || !mediaPlayer!!.isPlaying) {
                        startAlert()
                    }
                }
            }
        }
    }

    /**
     * Each channel is set to match its current setting, so a disabled channel is actively turned
     * off rather than left as it was.
     */
    private fun startAlert() {
        val isSoundEnabled = appSettings.isSoundEnabled()
        val isFlashEnabled = appSettings.isFlashEnabled()
        val isVibrationEnabled = appSettings.isVibrationEnabled()


        if (isSoundEnabled) {
            // Play sound logic here
            if (mediaPlayer != null && !mediaPlayer!!.isPlaying) {
                try {
                    mediaPlayer!!.start()
                } catch (e: IllegalStateException) {
                    throw RuntimeException(e)
                }
            }

        } else {
            stopSound()
        }


        setFlashlight(isFlashEnabled)

        if (isVibrationEnabled) {
            // Waveform of 0 ms delay, 1000 ms on and 1000 ms off; repeat index 0 loops it until
            // vibrator.cancel() in stopVibration.
            val vibrationPattern = longArrayOf(0, 1000, 1000)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createWaveform(vibrationPattern, 0))
            } else {
                vibrator.vibrate(vibrationPattern, 0)
            }
        } else {
            stopVibration()
        }
        // Each call launches BasicAIPocketDelayCoroutine, given this service, in a new scope on
        // the IO dispatcher.
        CoroutineScope(Dispatchers.IO).launch(block = BasicAIPocketDelayCoroutine(this))
    }
    fun setFlashlight(isEnabled: Boolean) {
        if (isEnabled) {
            flashlightManager.turnOn()
        } else {
            flashlightManager.turnOff()
        }
    }
    /**
     * Does nothing unless the player is playing. After stop, reset returns it to idle, and
     * setDataSource plus prepare reload the current ringtone; if either fails, the error is
     * printed and the player is left unprepared.
     */
    fun stopSound() {
        mediaPlayer?.let {
            if (it.isPlaying) {
                it.stop()
                it.reset() // Reset so next play is clean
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

    /**
     * Vibration is cancelled here only when its setting is on; onDestroy and timeoutRunnable also
     * call stopVibration for an unconditional stop.
     */
    fun stopAlert() {
        val isVibrationEnabled = appSettings.isVibrationEnabled()

        if (isVibrationEnabled)
            stopVibration()
        stopSound()
        setFlashlight(false)
    }


}
