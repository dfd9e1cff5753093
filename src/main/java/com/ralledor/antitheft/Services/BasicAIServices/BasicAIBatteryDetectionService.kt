/*
 * Runs a foreground service that registers BatteryDetectionReceiver instances for power, battery,
 * Wi-Fi, Bluetooth, screen, unlock and a custom stop broadcast, and raises an alarm made of sound,
 * flashlight and vibration as chosen in AppSettings. onCreate must run first, because it fills the
 * lateinit fields, creates the media player, registers the receivers and, on API 26+, enters the
 * foreground. onStartCommand turns an "action" extra into calls to the alarm methods and schedules
 * stopSelf after a configured duration. startAlarm ends its own outputs through stopDetection 20
 * seconds later. onDestroy unregisters the receivers, releases the player and clears the
 * ServiceUtils flags.
 */
package com.ralledor.antitheft.Services.BasicAIServices

import android.Manifest
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.MediaPlayer
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.VibrationEffect
import android.os.Vibrator
import android.preference.PreferenceManager
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import app.antitheft.ai.CompatHelper
import com.ralledor.antitheft.Activities.AIAntiTheftActivity
import com.ralledor.antitheft.Activities.WirelessActivity
import com.ralledor.findmyphone.R

import alerts.BatteryDetectionReceiver
import compat.ContextCompatHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.platform.PlatformCompat
import locale.LocalePrefs
import app.settings.AppSettings
import unnamed.FlashlightController
import app.utils.ServiceUtils

/**
 * The lateinit fields are filled only in onCreate, so calling any alarm method before that throws
 * UninitializedPropertyAccessException.
 */
class BasicAIBatteryDetectionService : Service() {

    private lateinit var preferenceManager: LocalePrefs
    private lateinit var flashlightManager: FlashlightController // Instance of FlashlightController
    private lateinit var vibrator: Vibrator
    @JvmField
    var mediaPlayer: MediaPlayer? = null
    private val TAG = "WirelessService"
    /**
     * The no-argument Handler binds to the looper of the constructing thread, which is the main
     * thread for a service, so stopServiceRunnable runs there.
     */
    private val handler = Handler()
    // Stops the service once the configured detection time has elapsed
    private val stopServiceRunnable = Runnable { stopSelf() }
    private lateinit var appSettings: AppSettings
    /**
     * All four receivers share one class and differ only by the integer passed along with the
     * service.
     */
    private val userPresentReceiver = BatteryDetectionReceiver(this, 2)

    fun setFlashlight(isOn: Boolean) {
        if (isOn) {
            flashlightManager.turnOn()
        } else {
            flashlightManager.turnOff()
        }
    }

    /**
     * Playback starts only when the player is not already playing, so a repeated call does not
     * restart the sound.
     */
    fun startAlarm() {
        val isVibrate = appSettings.isVibrationEnabled() // Retrieves the vibrator state from some settings
        if (appSettings.isSoundEnabled()) { // Retrieves the ringer state
            mediaPlayer?.let {
                if (!it.isPlaying) {
                     it.start()
                }
            }
        } else {
            stopSound()
        }

        // Handle flashlight
        if (appSettings.isFlashEnabled()) setFlashlight(true) else setFlashlight(false) // Retrieves the flashlight state from some settings
        if (isVibrate) {
            // The pattern is 0 ms delay, 1000 ms on, 500 ms off and 1000 ms on; repeat index 0
            // loops the whole waveform until vibrator.cancel().
            val pattern = longArrayOf(0, 1000, 500, 1000)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createWaveform(pattern, 0))
            } else {
                @Suppress("DEPRECATION")
                vibrator.vibrate(pattern, 0)
            }
        } else {
            stopVibration()
        }

        // Each call launches its own timer, and onDestroy does not cancel it, so outputs stop 20
        // seconds after the first call even if a later call started them again.
        CoroutineScope(Dispatchers.IO).launch {
            delay(20000L)
            stopDetection()
        }

    }

    /**
     * Only the outputs stop here; the service keeps running. stopSound also cancels vibration, so
     * vibration stops whatever the setting.
     */
    fun stopDetection() {
        if (appSettings.isVibrationEnabled()) stopVibration()
        stopSound()
        setFlashlight(false)
    }

    /**
     * stop() leaves the player in the Stopped state, and prepare() makes it startable again, so
     * startAlarm can reuse it without recreating it. prepare runs synchronously, and its
     * exceptions are not caught here.
     */
    fun stopSound() {
        stopVibration()
        mediaPlayer?.let {
            if (it.isPlaying) {
                it.stop()
                it.prepare()
            }
        }
    }

    fun stopVibration() {
        vibrator.cancel()
    }

    /**
     * This receiver is registered only when screen detection is enabled in onCreate.
     */
    private val screenReceiver = BatteryDetectionReceiver(this, 0)
    /** Whether onCreate registered screenReceiver; the setting may change while the service runs. */
    private var screenReceiverRegistered = false


    private val stopActionReceiver = BatteryDetectionReceiver(this, 1)

    private val stateChangeReceiver = BatteryDetectionReceiver(this, 3)


    override fun onCreate() {
        super.onCreate()
        WirelessActivity()
        preferenceManager = LocalePrefs(this)
        flashlightManager = FlashlightController(this, 0)
        vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator


        // Register broadcast receivers
        val filter = IntentFilter()
        with(filter) {
            addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
            addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
            addAction(Intent.ACTION_POWER_CONNECTED)
            addAction(Intent.ACTION_POWER_DISCONNECTED)
            addAction(Intent.ACTION_BATTERY_CHANGED)
    }
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current battery
        // state right after registration as well as on later changes.
        ContextCompatHelper.registerReceiverCompat(this, stateChangeReceiver, filter)

        val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(applicationContext)

// retrieve a string with a default value
        val defaultRingtoneUri = "DEFAULT_RINGTONE_URI"
        val ringtoneKey = "notificationkey"
        val ringtoneUriString = sharedPrefs.getString(ringtoneKey,defaultRingtoneUri)


        // MediaPlayer.create returns a player that is already prepared, so start() can be called
        // on it directly. It returns null on failure.
        mediaPlayer = MediaPlayer.create(this, (preferenceManager.getRingtoneUri()))
        Log.d(TAG, "onCreate")

        // The stop broadcast is matched only by this exact action string.
        val stopFilter = IntentFilter("com.ralledor.antitheft.ACTION_STOP")
        ContextCompatHelper.registerReceiverCompat(this, stopActionReceiver, stopFilter)
        // Below API 26 the service runs without a foreground notification; on API 33+ without
        // POST_NOTIFICATIONS it still enters the foreground, only the notification is not shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                ContextCompat.checkSelfPermission(this , Manifest.permission.POST_NOTIFICATIONS) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                Log.w(TAG, "Notification permission not granted. The foreground notification will not show.")
            }
            try {
                // Prepare an intent which will be fired if the notification is clicked.
                val notificationIntent = Intent(this, AIAntiTheftActivity::class.java)
                // The package name doubles as the channel id, and the same id must be passed to
                // the builder below.
                val channelId = applicationContext.packageName
                PlatformCompat.doNothing()
                val channel = ContextCompatHelper.createChannel(channelId)

                ContextCompatHelper.prepareChannel(channel)
                ContextCompatHelper.configureChannel(channel)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    CompatHelper.enableBubbles(channel)
                }
                // A null manager throws here, and the catch below prints it.
                val notificationManager = getSystemService(NotificationManager::class.java)!!
                notificationManager.createNotificationChannel(channel)

                val notification = NotificationCompat.Builder(this , channelId )
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(resources.getString(R.string.app_name))
                    .setContentText("Battery Basic AI detection service running...")
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setCategory(NotificationCompat.CATEGORY_EVENT)
                    .setContentIntent(
                        PendingIntent.getActivity(
                            this,
                            0,
                            notificationIntent,
                            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                        )
                    )
                    .build()

                // If this throws, the exception is only printed and the service goes on without
                // foreground status.
                startForeground(2 , notification)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // appSettings is set only at this point. startAlarm, stopDetection and onDestroy all read
        // it, so it must be ready before onStartCommand runs.
        appSettings = AppSettings(this)
        // onDestroy unregisters this receiver only if it was registered here.
        if (appSettings.isScreenDetectionEnabled()) {
            val screenFilter = IntentFilter()
            with(screenFilter) {
                addAction(Intent.ACTION_SCREEN_OFF)
                addAction(Intent.ACTION_SCREEN_ON)
            }
            ContextCompatHelper.registerReceiverCompat(this , screenReceiver, screenFilter)
            screenReceiverRegistered = true
        }
        val userPresentFilter = IntentFilter()
        userPresentFilter.addAction(Intent.ACTION_USER_PRESENT)
        ContextCompatHelper.registerReceiverCompat(this , userPresentReceiver, userPresentFilter)

    }

    /**
     * stopDetection runs before the player is released, so a sound that is still playing is
     * stopped first.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopDetection()
        stopVibration()
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, which is why screenReceiver is guarded by its flag.
        unregisterReceiver(userPresentReceiver)
        if (appSettings.isVibrationEnabled()) {
            stopVibration()
        }
        if (screenReceiverRegistered){
            unregisterReceiver(screenReceiver)
        }
        if (ServiceUtils.isBatteryServiceActive){
            ServiceUtils.isBatteryServiceActive = false
        }
        if (ServiceUtils.isBasicAIServiceActive){
            ServiceUtils.isBasicAIServiceActive = false
        }
        // Setting this flag to false records in settings that the service is no longer running.
        appSettings.setBatteryServiceRunning(false)
        // Removing the callback keeps a pending stopSelf from being posted after destruction.
        handler.removeCallbacks(stopServiceRunnable)

        unregisterReceiver(stateChangeReceiver)
        unregisterReceiver(stopActionReceiver)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForeground(true)
        }
        // Nulling the field after release makes the 20-second stopDetection timer see no player
        // rather than a released one.
        mediaPlayer?.release()
        mediaPlayer =null
    }

    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * Each call replaces the pending stop, so the duration counts from the latest call. onDestroy
     * removes it.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Only these four strings do anything. A missing or unknown action, and a null intent,
        // skip straight to rescheduling the stop.
        intent?.getStringExtra("action")?.let { action ->
            when (action) {
                "start_notification_sound" -> startAlarm()
                "stop_notification_sound" -> stopSound()
                "start_flashlight" -> setFlashlight(true)
                "stop_flashlight" -> setFlashlight(false)
            }
        }

        // With the default of 600000 ms, a call at t=0 stops the service at t=600000, ten minutes
        // later; a second call at t=300000 moves the stop to t=900000.
        val duration = appSettings.prefs.getLong("SERVICE_TIME_BASIC_AI",600000L) // Retrieves the duration from some settings, 10 minutes
        handler.removeCallbacks(stopServiceRunnable)
        if (duration != Long.MAX_VALUE) // Infinity: no stop
        handler.postDelayed(stopServiceRunnable , duration)

        // START_STICKY lets the system recreate the service after killing it and call this method
        // with a null intent, which reschedules only the stop.
        return START_STICKY
    }


}
