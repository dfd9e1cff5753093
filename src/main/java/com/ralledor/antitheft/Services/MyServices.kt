/*
 * Runs clap detection as a foreground service. onCreate loads settings, the ringtone player, the
 * vibrator and the flashlight controller, and registers screen, user-present and tone-change
 * receivers. Each onStartCommand posts the notification, then handles a stop action or a new
 * ringtone URI. After that it restarts audio classification on a new background HandlerThread by
 * posting an AudioDetectionTask there. triggerAlert sounds, lights and vibrates according to
 * stored preferences and posts a step 20 seconds later on the same handler; stopAlert and
 * onDestroy undo this.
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
import android.net.Uri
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
import app.antitheft.ai.MyServicesDelayCoroutine
import app.antitheft.ai.MyServicesReceiver
import app.platform.PlatformCompat
import com.ralledor.antitheft.Activities.ClapsandWhistle.SelvoRaActivity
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

class MyServices : Service() {
    /**
     * Registered in onCreate for ACTION_USER_PRESENT, and unregistered in onDestroy without any
     * check, so onDestroy relies on this registration having succeeded.
     */
    private val userPresentReceiver = MyServicesReceiver(this, 2)
    /**
     * True only between a successful screen-receiver registration in onCreate and its removal in
     * onDestroy.
     */
    private var receiverRegistered = false
    /**
     * Null after onDestroy, and also null when MediaPlayer.create fails to load the stored
     * ringtone, so every use goes through a safe call.
     */
    @JvmField var mediaPlayer: MediaPlayer? = null
    private lateinit var vibrator: Vibrator
    private lateinit var preferenceManager: LocalePrefs
    /**
     * Receives only broadcasts whose action is the app's ACTION_CHANGE_TONE string.
     */
    private val toneChangeReceiver = MyServicesReceiver(this, 1)

    private lateinit var flashlightManager: unnamed.FlashlightController

    /**
     * No torch state is kept here, so every call is passed to the controller even if the torch is
     * already in that state.
     */
    fun setFlashlight(isOn: Boolean) {
        if (isOn == true) {
            flashlightManager.turnOn()
        } else {
            flashlightManager.turnOff()
        }
    }

    private val screenReceiver = MyServicesReceiver(this, 0)
    /**
     * Wall-clock milliseconds stamped by triggerAlert just before playback starts; it stays 0
     * until the first alert.
     */
    @JvmField var lastPlayTime: Long = 0
    /**
     * Assigned in onCreate. stopAlert, onDestroy and triggerAlert all read it, so they need
     * onCreate to have got at least this far.
     */
    lateinit var appSettings: AppSettings

    /**
     * The service is only started, never bound.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        // One outer try wraps all setup, so an exception at any step is printed and the rest of
        // onCreate is skipped, leaving later lateinit fields unassigned.
        try {

            flashlightManager = unnamed.FlashlightController(this, 0)
            appSettings = AppSettings(this)
            preferenceManager = LocalePrefs(this)
            mediaPlayer = MediaPlayer.create(this, preferenceManager.getRingtoneUri())
            vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
            // The setting is read once, at creation. Changing it later has no effect until the
            // service is created again.
            if (appSettings.isScreenDetectionEnabled()) {
                val filter = IntentFilter().apply {
                    addAction(Intent.ACTION_SCREEN_OFF)
                    addAction(Intent.ACTION_SCREEN_ON)
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ContextCompatHelper.registerReceiverCompat(this@MyServices, screenReceiver, filter)
                } else {
                    registerReceiver(screenReceiver, filter)
                }
                receiverRegistered = true
            }
            val userPresentfilter = IntentFilter()
            userPresentfilter.addAction(Intent.ACTION_USER_PRESENT)
            // Because the tries are nested, a failure registering the user-present receiver also
            // skips the tone-change registration. A failure in the tone-change registration alone
            // leaves the user-present receiver in place.
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ContextCompatHelper.registerReceiverCompat(
                        this@MyServices,
                        userPresentReceiver,
                        userPresentfilter
                    )
                } else {
                    registerReceiver(userPresentReceiver, userPresentfilter)
                }
                val filter = IntentFilter("com.ralledor.antitheft.ACTION_CHANGE_TONE")
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        ContextCompatHelper.registerReceiverCompat(this@MyServices, toneChangeReceiver, filter)
                    } else {
                        registerReceiver(toneChangeReceiver, filter)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * On API 33+ without POST_NOTIFICATIONS the service still enters the foreground; only its
     * notification is not shown.
     */
    private fun startForegroundNotification() {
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

        try {
            val intent = Intent(this, SelvoRaActivity::class.java)
            // The package name is the channel ID. createNotificationChannel with an ID that
            // already exists updates that channel instead of adding a second one.
            val NOTIFICATION_CHANNEL_ID = applicationContext.packageName
            PlatformCompat.doNothing()
            val notificationChannel: NotificationChannel =
                ContextCompatHelper.createChannel(NOTIFICATION_CHANNEL_ID)
            ContextCompatHelper.prepareChannel(notificationChannel)
            ContextCompatHelper.configureChannel(notificationChannel)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                CompatHelper.enableBubbles(notificationChannel)
            }
            val notificationManager = getSystemService(
                NotificationManager::class.java
            )
            notificationManager.createNotificationChannel(notificationChannel)
            val notificationBuilder = NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
            // FLAG_IMMUTABLE is required for PendingIntents from API 31. Request code 0 with
            // FLAG_UPDATE_CURRENT lets repeated starts refresh one PendingIntent.
            val notification: Notification = notificationBuilder
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(resources.getString(R.string.app_name))
                .setContentText("Clap detection service running...")
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_EVENT)
                .setContentIntent(
                    PendingIntent.getActivity(
                        this,
                        0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                )
                .build()
            // The same ID is used on every start, so a later start replaces the notification
            // instead of adding another.
            startForeground(2, notification)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Replaced on each start and released in onDestroy; null until classification first runs.
     */
    @JvmField var audioRecord: AudioRecord? = null

    /**
     * Assigned by the first startAudioClassification. onDestroy and triggerAlert use it without a
     * check, so they need at least one start to have reached classification.
     */
    lateinit var handler: Handler
    /**
     * Runs on every onStartCommand. Each call quits the previous HandlerThread, with its pending
     * detection pass, before it starts a new one and replaces handler.
     */
    private fun startAudioClassification() {
        if (::handler.isInitialized) handler.looper.quitSafely()
        val handlerThread = HandlerThread("backgroundThread")
        handlerThread.start()
        handler = HandlerCompat.createAsync(handlerThread.looper)
        // If the model fails to load, the next read of this local throws
        // UninitializedPropertyAccessException, which reaches onStartCommand's catch and is
        // printed.
        lateinit var audioClassifier: AudioClassifier
        try {
            audioClassifier = AudioClassifier.createFromFile(
                this, "yamnet.tflite"
            )
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // TensorAudio is built in the model's required input format.
        val tensorAudio = audioClassifier.createInputTensorAudio()
        // The recording and the detection task use a freshly created classifier
        try {
            audioClassifier = AudioClassifier.createFromFile(
                this, "yamnet.tflite"
            )
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // The recording of an earlier start is closed before it is replaced.
        audioRecord?.release()
        // Builds an AudioRecord whose sample rate and channel layout match what the model expects.
        audioRecord = audioClassifier.createAudioRecord()
        // Exactly one task is posted per start, and it runs on the new background looper rather
        // than the main thread.
        handler.post(
            AudioDetectionTask(
                this,
                tensorAudio,
                audioClassifier,
                3
            )
        )
    }

    /**
     * startForeground comes first so that a service launched with startForegroundService meets the
     * platform deadline. Every later step sits in one try, so an exception is printed and
     * START_STICKY is still returned.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.e("Status", "created")
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundNotification()
            } else {
                // Before API 26, an empty Notification is used with ID 1.
                startForeground(1, Notification())
            }


            intent?.apply {
                // This return leaves onStartCommand itself, because apply is inline.
                // stopForeground(true) also removes the notification, and START_NOT_STICKY keeps
                // the system from recreating the service.
                if (action == ACTION_STOP_SERVICE) {
                    stopAlert()
                    stopForeground(true)
                    stopSelf()
                    return START_NOT_STICKY
                }

                // Retrieve the new URI from the intent
                val newSoundUriString = getStringExtra("NEW_SOUND_URI")
                // A null or empty extra leaves the player as it is, and so does a null
                // mediaPlayer.
                if (!newSoundUriString.isNullOrEmpty()) {
                    val newSoundUri = Uri.parse(newSoundUriString)
                    mediaPlayer?.apply {
                        resetPlayer()
                        reset()
                        setDataSource(applicationContext, newSoundUri)
                        // prepare() blocks the calling thread. If it throws, the outer catch skips
                        // startAudioClassification for this start.
                        prepare()
                    }
                }

            }

            startAudioClassification()


        } catch (e: Exception) {
            e.printStackTrace()
        }
        // After the process is killed, the system recreates the service and calls onStartCommand
        // with a null intent, which the intent?.apply block skips.
        return START_STICKY
    }

    /**
     * Vibration is cancelled here only when the setting is on. onDestroy cancels it again
     * afterwards whatever the setting.
     */
    fun stopAlert() {

        if (appSettings.isVibrationEnabled()) {
            stopVibration()
        }
        resetPlayer()
        setFlashlight(false)
    }

    /**
     * Acts only while playing: it stops, resets and reloads the stored ringtone, so the next
     * start() plays it from the beginning. A paused or idle player is left untouched. If the
     * reload fails, the error is printed and the player stays unprepared.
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
     * vibrator is lateinit, so this throws if onCreate failed before it was assigned.
     */
    fun stopVibration() {
        vibrator.cancel()
    }

    /**
     * The user-present and tone-change receivers are unregistered without a check, so both must
     * have been registered in onCreate.
     */
    override fun onDestroy() {
        stopAlert()

        Log.e("Status", "destroyed")

        // receiverRegistered, not the setting (which may have changed since onCreate), tells
        // whether the screen receiver is registered.
        if (receiverRegistered) {
            unregisterReceiver(screenReceiver)
            receiverRegistered = false
        }
        stopVibration()
        // Records in settings that clap detection is no longer running.
        appSettings.setClapServiceRunning(false)
        audioRecord?.release()
        unregisterReceiver(userPresentReceiver)
        unregisterReceiver(toneChangeReceiver)
        // Passing null removes every pending callback, including the 20-second runnable posted by
        // triggerAlert; the thread then ends and the player is released.
        handler.removeCallbacksAndMessages(null)
        handler.looper.quitSafely()
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroy()


        // Runs after super.onDestroy(). stopForeground(false) gives up the foreground state but
        // keeps the notification, and only when soundbtn is false or missing.
        val sharedPref = applicationContext.getSharedPreferences("MyAppPrefs", MODE_PRIVATE)
        val soundBtn = sharedPref.getBoolean("soundbtn", false)

        if (!soundBtn) {
            stopForeground(false)
        }
    }

    companion object {
        /**
         * onStartCommand compares an intent's action with this string to decide whether to stop
         * instead of restarting detection.
         */
        private const val ACTION_STOP_SERVICE =
            "com.truiton.foregroundservice.action.stopforeground"

        @JvmStatic
        fun triggerAlert(services: MyServices) {
            val isVibrate = services.appSettings.isVibrationEnabled()
            val isSound = services.appSettings.prefs.getBoolean(
                "CLAP_NOTIFICATION",
                true
            )
            val isFlash = services.appSettings.prefs.getBoolean(
                "CLAP_FLASHLIGHT",
                false
            )
            if (isSound) {
                services.mediaPlayer?.let {
                    // While a clip is already playing, a repeated detection neither restarts the
                    // sound nor posts another delayed step.
                    if (!it.isPlaying) {
                        try {
                            services.lastPlayTime =
                                System.currentTimeMillis()


                            it.setOnCompletionListener(
                                ServiceCompletionListener(
                                    services,
                                    2
                                )
                            )


                            it.start()


                            // Posts DelayedStep on the detection handler to run 20000 ms after
                            // playback starts.
                            services.handler.postDelayed(
                                androidx.activity.DelayedStep(
                                    21,
                                    services
                                ), 20000
                            )

                        } catch (e: IllegalStateException) {
                            // The exception is wrapped and rethrown to the caller instead of being
                            // printed.
                            throw RuntimeException(e)
                        }
                    }
                }
            } else {
                // With sound off, a clip left playing from an earlier alert is stopped and
                // reloaded.
                services.resetPlayer()
            }

            if (isFlash) {
                services.setFlashlight(true)
            } else {
                services.setFlashlight(false)
            }

            if (isVibrate) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Pattern: 0 ms wait, 1000 on, 500 off, 1000 on. Repeat index 0 loops the
                    // whole pattern until cancel(); for example, it buzzes 0–1000 ms, pauses to
                    // 1500, buzzes to 2500, then starts over.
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
                    // Pre-API 26 overload with the same pattern, looping from index 0.
                    services.vibrator.vibrate(
                        longArrayOf(0, 1000, 500, 1000),
                        0
                    )
                }
            } else {
                services.stopVibration()
            }
            // Each call makes its own CoroutineScope on Dispatchers.IO and invokes
            // MyServicesDelayCoroutine with the service and the launched coroutine's scope.
            CoroutineScope(Dispatchers.IO).launch {
                MyServicesDelayCoroutine(
                    services
                )(this)
            }
        }


    }
}
