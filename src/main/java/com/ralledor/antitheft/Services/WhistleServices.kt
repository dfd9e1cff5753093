/*
 * Runs whistle detection as a foreground service, in much the same way as MyServices. onCreate
 * loads settings, player, vibrator and flashlight and registers screen and user-present receivers.
 * Each onStartCommand posts the notification, handles a stop action, and then replaces the
 * background HandlerThread, classifier and recording before posting an AudioDetectionTask.
 * triggerAlert sounds, lights and vibrates from the WHISTLE_* preferences. stopAll and onDestroy
 * undo the alert, and onDestroy also releases receivers, thread, recording and player.
 */
package com.ralledor.antitheft.Services

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.ContentValues.TAG
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.media.AudioRecord
import android.media.MediaPlayer
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import alerts.ServiceCompletionListener
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.os.HandlerCompat
import app.antitheft.ai.AudioDetectionTask
import app.antitheft.ai.CompatHelper
import app.antitheft.ai.WhistleServicesDelayCoroutine
import app.antitheft.ai.WhistleServicesReceiver
import app.platform.PlatformCompat
import com.ralledor.antitheft.Activities.ClapsandWhistle.WhistleActivity
import com.ralledor.findmyphone.R
import compat.ContextCompatHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.tensorflow.lite.task.audio.classifier.AudioClassifier
import locale.LocalePrefs
import unnamed.FlashlightController
import kotlinx.coroutines.Dispatchers
import app.settings.AppSettings
import java.io.IOException

class WhistleServices : Service() {
    /**
     * Registered for ACTION_USER_PRESENT in onCreate and unregistered in onDestroy without a
     * check.
     */
    private val userPresentReceiver =
        WhistleServicesReceiver(this, 1)
    /**
     * Null after onDestroy, or when MediaPlayer.create cannot load the stored ringtone.
     */
    @JvmField var mediaPlayer: MediaPlayer? = null
    private lateinit var vibrator: Vibrator
    /**
     * Set only after the screen receiver is registered; cleared when it is unregistered.
     */
    private var receiverRegistered = false
    private val screenReceiver =
        WhistleServicesReceiver(this, 0)

    private lateinit var flashlightManager: unnamed.FlashlightController

    /**
     * Passes every request to the controller; no torch state is tracked here.
     */
    fun setFlashlight(isOn: Boolean) {
        if (isOn == true) {
            flashlightManager.turnOn()
        } else {
            flashlightManager.turnOff()
        }
    }
    /**
     * Unassigned until a start reaches createAudioRecord, so every access outside that point is
     * guarded by isInitialized.
     */
    lateinit var audioRecord: AudioRecord
    private lateinit var preferenceManager: LocalePrefs
    /**
     * Null until the first start gets past the stop check. The safe calls make triggerAlert's
     * delayed post and onDestroy's cleanup do nothing before then.
     */
    @JvmField var handler: Handler? = null
    /**
     * Assigned in onCreate, which stopAll, onDestroy and triggerAlert depend on.
     */
    lateinit var appSettings: AppSettings
    /** Wall-clock milliseconds at which triggerAlert last started playback. */
    @JvmField var lastPlayTime: Long = 0

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * Nothing here is caught, so an exception in any step propagates out of onCreate.
     */
    public override fun onCreate() {
        super.onCreate()


        flashlightManager = unnamed.FlashlightController(this, 0)
        appSettings = AppSettings(this)
        preferenceManager = LocalePrefs(this)
        vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        mediaPlayer = MediaPlayer.create(this, preferenceManager.getRingtoneUri())
        // The screen-detection setting is read once, when the service is created.
        if (appSettings.isScreenDetectionEnabled()
        ) {
            val filter = IntentFilter().apply {
                addAction(Intent.ACTION_SCREEN_OFF)
                addAction(Intent.ACTION_SCREEN_ON)
            }
            // Registration always goes through ContextCompatHelper, whatever the API level.
            ContextCompatHelper.registerReceiverCompat(this@WhistleServices, screenReceiver, filter)

            receiverRegistered = true
        }

        // Register user present receiver programmatically
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_USER_PRESENT)
        ContextCompatHelper.registerReceiverCompat(this@WhistleServices, userPresentReceiver, filter)
    }


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.e("Status", "created")
        // The foreground notification is set up before the stop action and classification, since a
        // service started with startForegroundService must call startForeground promptly. On API
        // 33+ without POST_NOTIFICATIONS it still does; only the notification is not shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                Log.w(
                    TAG,
                    "Notification permission not granted. The foreground notification will not show."
                )
            }
            // If building the channel or the notification throws, the error is printed and startup
            // continues without startForeground.
            try {
                val intent = Intent(this, WhistleActivity::class.java)
                // Using the package name as the channel ID means the channel is created once and
                // later calls update it; MyServices uses the same ID.
                val NOTIFICATION_CHANNEL_ID = applicationContext.packageName
                PlatformCompat.doNothing()
                val notificationChannel: NotificationChannel =
                    ContextCompatHelper.createChannel(NOTIFICATION_CHANNEL_ID)
                ContextCompatHelper.prepareChannel(notificationChannel)
                ContextCompatHelper.configureChannel(notificationChannel)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    CompatHelper.enableBubbles(notificationChannel)
                }
                val notificationManager =
                    getSystemService(NotificationManager::class.java)
                notificationManager.createNotificationChannel(notificationChannel)

                val notificationBuilder = NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                val notification: Notification =
                    notificationBuilder
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(resources.getString(R.string.app_name))
                        .setContentText("Whistle detection service running...")
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setCategory(Notification.CATEGORY_EVENT)
                        .setContentIntent(
                            PendingIntent.getActivity(
                                this,
                                0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                            )
                        )
                        .build()
                // The fixed ID 2 makes each start replace the notification rather than add one.
                startForeground(2, notification)
            } catch (e: Exception) {
                e.printStackTrace()
            }


        } else {
            // Before API 26, an empty Notification is used with ID 1.
            startForeground(1, Notification())
        }

        // The stop check comes after startForeground, so even a stop request briefly enters the
        // foreground. START_NOT_STICKY keeps the system from recreating the service.
        if (intent != null && intent.action == ACTION_STOP_SERVICE) {
            stopAll()
            stopForeground(true)
            stopSelf()
            return START_NOT_STICKY
        }

        // Every start quits the previous HandlerThread, with its pending detection pass, before it
        // creates a new one and replaces handler.
        handler?.looper?.quitSafely()
        val handlerThread = HandlerThread("backgroundThread")
        handlerThread.start()
        handler = HandlerCompat.createAsync(handlerThread.looper)
        // If the load throws IOException it is printed and the service stops: without the model
        // there is nothing to detect with.
        lateinit var audioClassifier: AudioClassifier
        try {
            audioClassifier = AudioClassifier.createFromFile(
                this, "yamnet.tflite"
            )
        } catch (e: IOException) {
            e.printStackTrace()
            stopSelf()
            return START_NOT_STICKY
        }
        // TensorAudio is built in the model's required input format.
        val tensorAudio = audioClassifier.createInputTensorAudio()
        // A recording from an earlier start gets a freshly created classifier
        if (::audioRecord.isInitialized) {
            try {
                audioClassifier = AudioClassifier.createFromFile(
                    this, "yamnet.tflite"
                )
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // The recording of an earlier start is closed before it is replaced.
        if (::audioRecord.isInitialized) audioRecord.release()
        // The AudioRecord matches the model's sample rate and channel count.
        audioRecord = audioClassifier.createAudioRecord()
        // handler was assigned just above, so this safe call always posts here.
        handler?.post(
            AudioDetectionTask(
                this,
                tensorAudio,
                audioClassifier,
                4
            )
        )

        // A system restart delivers a null intent, which skips the stop check and goes straight to
        // detection.
        return START_STICKY
    }

    /**
     * Vibration is cancelled only when enabled; the player is reloaded with the stored ringtone
     * and the torch is switched off.
     */
    fun stopAll() {
        if (appSettings.isVibrationEnabled()) {
            stopVibration()
        }
        resetPlayer()
        setFlashlight(false)
    }

    /**
     * Only a playing player is stopped, reset and reloaded with the stored ringtone. If the reload
     * fails, the error is printed and the player is left unprepared.
     */
    fun resetPlayer() {
        mediaPlayer?.let {
            if (it.isPlaying) {
                it.apply {
                    stop()
                    reset()
                    try {
                        setDataSource(applicationContext, preferenceManager.getRingtoneUri())
                        prepare()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

    }

    /**
     * Needs onCreate to have assigned vibrator.
     */
    fun stopVibration() {
        vibrator.cancel()
    }

    /**
     * The user-present receiver is unregistered without a check. The recording is released only if
     * some start created one.
     */
    override fun onDestroy() {
        stopAll()

        Log.e("Status", "destroyed")
        // receiverRegistered, not the setting (which may have changed since onCreate), tells
        // whether the screen receiver is registered.
        if (receiverRegistered) {
            unregisterReceiver(screenReceiver)
            receiverRegistered = false
        }
        stopVibration()
        // Clears the whistle-active flag in settings.
        appSettings.setWhistleActive(false)
        unregisterReceiver(userPresentReceiver)
        // Passing null removes all pending callbacks, including the 20-second runnable from
        // triggerAlert; the thread then ends and the player is released.
        handler?.removeCallbacksAndMessages(null)
        handler?.looper?.quitSafely()
        if (::audioRecord.isInitialized) audioRecord.release()
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroy()

      // Runs after super.onDestroy(). The notification stays, and the foreground state is dropped
      // only when soundbtn is false or absent.
      val sharedPref = applicationContext.getSharedPreferences("MyAppPrefs", MODE_PRIVATE)
        val soundBtn = sharedPref.getBoolean("soundbtn", false)

        if (!soundBtn) {
            stopForeground(false)
        }
    }

    companion object {
        /**
         * An intent with this action makes onStartCommand stop the service instead of starting
         * detection.
         */
        private const val ACTION_STOP_SERVICE =
            "com.truiton.foregroundservice.action.stopforeground"

        @JvmStatic
        fun triggerAlert(services: WhistleServices) {
            val isVibrate = services.appSettings.isVibrationEnabled()
            val isSound = services.appSettings.prefs.getBoolean(
                "WHISTLE_NOTIFICATION",
                true
            )
            val isFlash = services.appSettings.prefs.getBoolean(
                "WHISTLE_FLASHLIGHT",
                false
            )
            if (isSound) {
                services.mediaPlayer?.let {
                    // A repeated detection during playback leaves the sound and the delayed step
                    // alone.
                    if (!it.isPlaying) {
                        try {
                            services.lastPlayTime = System.currentTimeMillis()
                            it.setOnCompletionListener(
                                ServiceCompletionListener(
                                    services,
                                    6
                                )
                            )

                            it.start()
                            // Skipped silently if no start has created a handler yet; otherwise
                            // DelayedStep runs 20000 ms after playback begins.
                            services.handler?.postDelayed(
                                androidx.activity.DelayedStep(
                                    22,
                                    services
                                ), 20000
                            )
                        } catch (e: IllegalStateException) {
                            // Wrapped and rethrown, so the caller sees the failure instead of
                            // having it printed.
                            throw RuntimeException(e)
                        }
                    }
                }
            } else {
                // With sound off, any clip still playing is stopped and reloaded.
                services.resetPlayer()
            }

            if (isFlash) {
                services.setFlashlight(true)
            } else {
                services.setFlashlight(false)
            }

            if (isVibrate) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // 1000 ms on, 500 off, 1000 on. Repeat index 0 loops from the start until
                    // cancel().
                    services.vibrator.vibrate(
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
                    // Pre-API 26 overload with the same looping pattern.
                    services.vibrator.vibrate(
                        longArrayOf(0, 1000, 500, 1000),
                        0
                    )
                }
            } else {
                services.stopVibration()
            }
            // Each call opens a new IO-dispatcher scope and runs WhistleServicesDelayCoroutine
            // with the service and that coroutine's scope.
            CoroutineScope(Dispatchers.IO).launch {
                WhistleServicesDelayCoroutine(
                    services
                )(this)
            }
        }
    }
}
