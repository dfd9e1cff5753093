package com.ralledor.antitheft.Services.BasicAIServices

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.ContentValues
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioRecord
import android.media.MediaPlayer
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.os.HandlerCompat

import app.antitheft.ai.CompatHelper
import com.ralledor.antitheft.Activities.AIAntiTheftActivity
import com.ralledor.findmyphone.R

import app.antitheft.ai.AudioDetectionTask
import alerts.ClapScreenReceiver
import alerts.ClapServiceTask
import alerts.ServiceCompletionListener
import compat.ContextCompatHelper
import java.io.IOException
import org.tensorflow.lite.support.audio.TensorAudio
import org.tensorflow.lite.task.audio.classifier.AudioClassifier
import app.platform.PlatformCompat
import locale.LocalePrefs
import app.settings.AppSettings
import unnamed.FlashlightController
import app.utils.ServiceUtils

/**
 * Foreground service that feeds microphone audio to a TensorFlow Lite classifier on a background
 * thread and raises the alarm when it fires.
 */
class BasicAIClapService : Service() {
    private lateinit var vibrator: Vibrator
    private lateinit var flashlightManager: FlashlightController // Instance of FlashlightController

    @JvmField
    var audioRecord: AudioRecord? = null
    @JvmField
    var mediaPlayer: MediaPlayer? = null
    private val stopHandler = Handler()
    private val stopRunnable = ClapServiceTask(this , 0)
    lateinit var appSettings: AppSettings
    private val userPresentReceiver = ClapScreenReceiver(this, 1)
    /**
     * Assigned only in startAudioClassifier; startAlarm and onDestroy throw
     * UninitializedPropertyAccessException if that never ran.
     */
    lateinit var handler: Handler
    private lateinit var preferenceManager: LocalePrefs
    companion object {
        /**
         * Kept in the companion but given the instance, so it can reach the private fields.
         */
        @JvmStatic
        fun startAlarm(service: BasicAIClapService) {
            // Retrieve the state of vibrator, ringer, and flashlight from settings
            val isRinger = service.appSettings.isSoundEnabled()
            val isFlashlight = service.appSettings.isFlashEnabled()
            val isVibrator = service.appSettings.isVibrationEnabled()

            // Handle ringing or vibrating
            if (isRinger) {
                try {
                    service.mediaPlayer?.let {player ->
                        if(!player.isPlaying) {
                            player.setOnCompletionListener(ServiceCompletionListener(service , 0))
                            player.start()
                        }
                    }

                } catch (e: IllegalStateException) {
                    // A player in the wrong state rethrows here and fails the calling thread.
                    throw RuntimeException(e)
                }
            } else {
                // If the ringer is disabled, stop the sound
                service.stopSound()
            }

            // Handle flashlight
            if (isFlashlight) {
                service.setFlashlight(true)
            } else {
                service.setFlashlight(false)
            }

            // Handle vibration
            if (isVibrator) {
                // 0 ms delay, 1000 ms on, 1000 ms off; the legacy call loops it from index 0 until
                // cancel().
                val pattern = longArrayOf(0, 1000, 1000)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // For API level 26+ (Android Oreo and above)
                    service.vibrator.vibrate(VibrationEffect.createWaveform(pattern, 0))

                } else {
                    // For API level < 26 (prior to Android Oreo)
                    @Suppress("DEPRECATION")
                    service.vibrator.vibrate(pattern, 0)
                }
            } else {
                // If vibration is disabled, stop vibration
                service.stopVibration()
            }

            // Runs on the classifier's background handler 20000 ms (20 s) after the trigger.
            service.handler.postDelayed(ClapServiceTask(service , 1), 20000)
        }
    }

    fun setFlashlight(isOn: Boolean) {
        if (isOn) {
            flashlightManager.turnOn() // Call the method to turn on the flashlight
        } else {
            flashlightManager.turnOff() // Call the method to turn off the flashlight
        }
    }

    /**
     * Each call quits the previous HandlerThread, with its pending detection pass, and closes the
     * previous recording before it starts new ones.
     */
    fun startAudioClassifier() {
        if (::handler.isInitialized) handler.looper.quitSafely()
        val handlerThread = HandlerThread("backgroundThread")
        handlerThread.start()
        handler = HandlerCompat.createAsync(handlerThread.looper)

        // If createFromFile throws, the local stays unset and the next line throws, which the
        // catch in onStartCommand logs.
        lateinit var audioClassifier: AudioClassifier
        try {
            audioClassifier = AudioClassifier.createFromFile(this, "yamnet.tflite")
        } catch (e: IOException) {
            e.printStackTrace()
        }

        val tensor: TensorAudio = audioClassifier.createInputTensorAudio()
        if (audioRecord != null) {
            try {
                audioClassifier = AudioClassifier.createFromFile(this, "yamnet.tflite")
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        audioRecord?.release()
        audioRecord = audioClassifier.createAudioRecord()
        val audioClassificationTask = AudioDetectionTask(this, tensor , audioClassifier, 1)
        handler.post(audioClassificationTask)
    }

    /**
     * Without POST_NOTIFICATIONS on API 33+ startForeground is still called; only the notification
     * is not shown.
     */
    fun startForegroundNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(this , Manifest.permission.POST_NOTIFICATIONS) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
            Log.w(ContentValues.TAG, "Notification permission not granted. The foreground notification will not show.")
        }

        try {
            // Prepare an intent which will be fired if the notification is clicked.
            val notificationIntent = Intent(this, AIAntiTheftActivity::class.java)

            val channelId = applicationContext.packageName
            PlatformCompat.doNothing()
            val channel = ContextCompatHelper.createChannel(channelId)

            ContextCompatHelper.prepareChannel(channel)
            ContextCompatHelper.configureChannel(channel)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                CompatHelper.enableBubbles(channel)
            }
            val notificationManager = getSystemService(NotificationManager::class.java)

            notificationManager!!.createNotificationChannel(channel)

            val notification = NotificationCompat.Builder(this , channelId)
                .setSmallIcon(R.mipmap.ic_launcher) // Your app icon
                .setContentTitle(resources.getString(R.string.app_name))
                .setContentText("Basic Clap AI detection service running...")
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

            // Shares id 2 with the battery service; the pre-26 path uses id 1.
            startForeground(2, notification)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Unlike the battery service, this also ends the service.
     */
    fun stopDetection() {
        if (appSettings.isVibrationEnabled()) stopVibration()
        stopSound()
        setFlashlight(false)
        stopVibration()
        stopForeground(true)
        stopSelf()
    }

    /**
     * reset() returns the player to Idle, so the ringtone is read again and prepared; a changed
     * ringtone applies to the next alarm. On failure the player stays unprepared.
     */
    fun stopSound() {
        mediaPlayer?.let { player ->
            if (player.isPlaying) {
                player.stop()
                player.reset()
                try {
                    player.setDataSource(applicationContext, preferenceManager.getRingtoneUri())
                    player.prepare()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun stopVibration() {
        vibrator.cancel()
    }

    private val screenReceiver = ClapScreenReceiver(this, 0)
    /** Whether onCreate registered screenReceiver; the setting may change while the service runs. */
    private var screenReceiverRegistered = false

    override fun onDestroy() {
        stopDetection()
        Log.e("Status" , ("destroyed"))  //shows service is stopped

        stopVibration()
        unregisterReceiver(userPresentReceiver)
        // Only a receiver that onCreate registered is unregistered.
        if (screenReceiverRegistered) {
            unregisterReceiver(screenReceiver)
        }
        if (ServiceUtils.isClapServiceActive) {
            ServiceUtils.isClapServiceActive = false
        }
        if (ServiceUtils.isBasicAIServiceActive) {
            ServiceUtils.isBasicAIServiceActive = false
        }
        appSettings.setClapServiceRunning(false)
        // Removes the pending 20-second stop along with any classifier tasks.
        handler.removeCallbacksAndMessages(null)
        handler.looper.quit()
        audioRecord?.release()
        mediaPlayer?.release()
        mediaPlayer = null
        stopHandler.removeCallbacks(stopRunnable)

        super.onDestroy()
        val sharedPreferences = applicationContext.getSharedPreferences("MyAppPrefs" , MODE_PRIVATE)

        val isSoundPlaying = sharedPreferences.getBoolean("soundbtn", false)
        if (!isSoundPlaying) {
             stopForeground(false)
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        // We don't provide binding, so return null
        return null
    }

    /**
     * On any failure, later fields stay unset and only a stack trace is logged.
     */
    override fun onCreate() {
        super.onCreate()
        try {
            flashlightManager = FlashlightController(this@BasicAIClapService, 0)
            appSettings = AppSettings(this@BasicAIClapService)
            preferenceManager = LocalePrefs(this@BasicAIClapService)

            // Initialize MediaPlayer to use the sound from the preferences
            mediaPlayer = MediaPlayer.create(this, preferenceManager.getRingtoneUri())

            vibrator = this.getSystemService(VIBRATOR_SERVICE) as Vibrator

            if (appSettings.isScreenDetectionEnabled()) {
                // Register receiver for screen on/off
                val screenFilter = IntentFilter().apply {
                    addAction(Intent.ACTION_SCREEN_OFF)
                    addAction(Intent.ACTION_SCREEN_ON)
                }
                ContextCompatHelper.registerReceiverCompat(this , screenReceiver, screenFilter)
                screenReceiverRegistered = true
            }

            // Register receiver for user present action (unlock) for all API levels
            val userPresentFilter = IntentFilter().apply {
                addAction(Intent.ACTION_USER_PRESENT)
            }
            ContextCompatHelper.registerReceiverCompat(this , userPresentReceiver, userPresentFilter)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Foreground is requested again on every start command.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        try {
            vibrator = this.getSystemService(VIBRATOR_SERVICE) as Vibrator
            Log.e("Status", "created")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundNotification()
            }
            else {
                // For API levels below 26, you would start your service without a notification
                startForeground(1, Notification())
            }
            // The stop action returns here, so no timer or classifier is set up for it.
            if (intent != null && intent.action == "com.truiton.foregroundservice.action.stopforeground") {
                stopDetection()
                stopForeground(true)
                stopSelf()
                stopVibration()
                return START_NOT_STICKY
            }
            // Default 600000 ms is 10 minutes, counted from the latest call; onDestroy removes it.
            val delay = appSettings.prefs.getLong("SERVICE_TIME_BASIC_AI",600000L) //10 minutes
            stopHandler.removeCallbacks(stopRunnable)
            if (delay != Long.MAX_VALUE) // Infinity: no stop
            stopHandler.postDelayed(stopRunnable , delay)

            // Initialize and start the audio classifier
            startAudioClassifier()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // On a restart the intent is null, so the stop-action check is skipped.
        return START_STICKY
    }


}
