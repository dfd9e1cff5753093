/*
 * Runs a service that listens to the microphone with an audio classifier loaded from yamnet.tflite
 * and drives an alarm of ringtone, flashlight and vibration. onCreate prepares the player,
 * vibrator, flashlight and two WhistleScreenReceiver instances. Each onStartCommand puts the
 * service in the foreground, arms a timeout on the main thread, replaces the background
 * HandlerThread and posts an AudioDetectionTask to it. The static startAlert fires the alarm and
 * schedules a WhistleAlertTask 20 s later on that background handler. stopAlert silences
 * everything and stops the service, and onDestroy then quits the background looper and releases
 * the recorder and player.
 */
package com.ralledor.antitheft.Services.BasicAIServices

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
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

import androidx.core.content.ContextCompat
import androidx.core.os.HandlerCompat
import com.ralledor.antitheft.Activities.AIAntiTheftActivity
import com.ralledor.findmyphone.R

import java.io.IOException

import org.tensorflow.lite.task.audio.classifier.AudioClassifier

import androidx.core.app.NotificationCompat

import app.platform.PlatformCompat
import app.utils.ServiceUtils
import compat.ContextCompatHelper
import locale.LocalePrefs
import unnamed.FlashlightController
import app.antitheft.ai.AudioDetectionTask
import app.antitheft.ai.CompatHelper
import alerts.ServiceCompletionListener
import alerts.WhistleAlertTask
import alerts.WhistleScreenReceiver
import app.settings.AppSettings

class BasicAIWhistleAlertService : Service() {
    /**
     * Assigned only in onStartCommand, to a handler on a fresh background looper; startAlert and
     * onDestroy use it, so they need a start command to have run first.
     */
    lateinit var handler: Handler
    /**
     * Bound to the main looper, where only timeoutRunnable is posted; it stays the same across
     * restarts of the background thread.
     */
    private val mainHandler = Handler()
    /**
     * A WhistleAlertTask with 0, posted on mainHandler after the configured delay; the 20 s
     * follow-up in startAlert is a separate instance built with 1.
     */
    private val timeoutRunnable =WhistleAlertTask(this, 0)
    @JvmField
    var mediaPlayer: MediaPlayer? = null
    private lateinit var preferenceManager: LocalePrefs
    private val userPresentReceiver = WhistleScreenReceiver(this, 1)
    private val screenReceiver=WhistleScreenReceiver(this,0)
    /** Whether onCreate registered screenReceiver; the setting may change while the service runs. */
    private var screenReceiverRegistered = false
    private lateinit var flashlightManager : FlashlightController
    private lateinit var vibrator: Vibrator
    private lateinit var appSettings : AppSettings
    @JvmField
    var audioRecord: AudioRecord? = null
    override fun onBind(intent: Intent?): IBinder? {

        return null
    }
    override fun onCreate() {
        super.onCreate()
        flashlightManager = FlashlightController(this, 0)
        appSettings= AppSettings(this)
        preferenceManager = LocalePrefs(this)
        // Created once with the LocalePrefs ringtone; stopSound re-prepares it after each stop so
        // it can be started again.
        mediaPlayer = MediaPlayer.create(this, preferenceManager.getRingtoneUri())
        vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator

        if (appSettings.isScreenDetectionEnabled()) {
            val screenFilter = IntentFilter()
            screenFilter.addAction(Intent.ACTION_SCREEN_OFF)
            screenFilter.addAction(Intent.ACTION_SCREEN_ON)
            ContextCompatHelper.registerReceiverCompat(this, screenReceiver , screenFilter)
            screenReceiverRegistered = true
        }
        val userPresentFilter = IntentFilter()
        userPresentFilter.addAction(Intent.ACTION_USER_PRESENT)
        ContextCompatHelper.registerReceiverCompat(this, userPresentReceiver, userPresentFilter)
    }
    override fun onDestroy() {
        // Alerts are silenced first, while the player, flashlight and vibrator are still live.
        stopAlert()
        Log.e("Status","destroyed")
        stopVibration()
        unregisterReceiver(userPresentReceiver)
        if (screenReceiverRegistered) {
            unregisterReceiver(screenReceiver)
        }
        // Clearing these shared ServiceUtils flags and the whistle setting marks the mode as off
        // for other components.
        if (ServiceUtils.isWhistleActive) {
            ServiceUtils.isWhistleActive = false
        }

        // Update ServiceUtils values
        if (ServiceUtils.isVibrationActive) {
            ServiceUtils.isVibrationActive = false
        }
        appSettings.setWhistleEnabled(false)
        // removeCallbacksAndMessages(null) drops the pending 20 s follow-up and any queued
        // detection step, and quit then ends the background looper before the recorder is released
        // below.
        handler.removeCallbacksAndMessages(null)
        handler.looper.quit()
        audioRecord?.release()
        mediaPlayer?.release()
        mediaPlayer = null
        mainHandler.removeCallbacks(timeoutRunnable)
        super.onDestroy()

        // When the MyAppPrefs flag soundbtn is false, stopForeground(false) ends the foreground
        // state but keeps the notification; when it is true, nothing more is done.
        val sharedPreferences = applicationContext.getSharedPreferences(
            "MyAppPrefs",
            MODE_PRIVATE
        )
        val soundButtonClicked = sharedPreferences.getBoolean("soundbtn", false)
        if (!soundButtonClicked) {
            stopForeground(false)
        }
    }
    override fun onStartCommand(startIntent: Intent?, flags: Int, startId: Int): Int {

        vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        Log.e("Status","created")
        // startForeground runs before the stop-action check, so even a stop request enters the
        // foreground first, as a service started through startForegroundService must. Below O an
        // empty Notification with id 1 is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                Log.w("ContentValues", "Notification permission not granted. The foreground notification will not show.")
            }
            try {
                val notificationIntent = Intent(this, AIAntiTheftActivity::class.java)
                val pendingIntent = PendingIntent.getActivity(
                    this, 0,
                    notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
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
                notificationBuilder.setContentText("Basic Whistle AI detection service running...")
                // high priority
                notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH)
                // event category
                notificationBuilder.setCategory(NotificationCompat.CATEGORY_EVENT)
                // content intent
                notificationBuilder.setContentIntent(pendingIntent)
                val notification: Notification = notificationBuilder.build()

                // Notification id 2 on the package-name channel, the same as the pocket service.
                startForeground(2, notification)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

        } else {
            startForeground(1, Notification())
        }

        // stopAlert already calls stopForeground(true) and stopSelf(), so this action ends the
        // service and returns before any timeout or detection is set up.
        if (startIntent != null && startIntent.action == "com.truiton.foregroundservice.action.stopforeground") {
            stopAlert()
            stopForeground(true)
            stopSelf()
            stopVibration()
            return START_NOT_STICKY
        }
        val whistleDelayMillis =

            appSettings.prefs.getLong("SERVICE_TIME_BASIC_AI", 600000L)

        // Uses the same preference key and 600000 ms (10 minute) default as the pocket service, so
        // both honour one configured duration, counted from the latest start command.
        mainHandler.removeCallbacks(timeoutRunnable)
        if (whistleDelayMillis != Long.MAX_VALUE) // Infinity: no stop
        mainHandler.postDelayed(timeoutRunnable,whistleDelayMillis)

        // A new background thread is started on every start command, after the previous one is
        // quit. Audio detection and the 20 s follow-up in startAlert run on its looper.
        if (::handler.isInitialized) handler.looper.quitSafely()
        // The old looper was quit with quitSafely: messages already due still run, but delayed
        // ones, such as a pending 20 s follow-up, are dropped.
        val handlerThread = HandlerThread("backgroundThread")
        handlerThread.start()

        // Initialize the handler
        handler = HandlerCompat.createAsync(handlerThread.looper)

        // The model is loaded from the yamnet.tflite asset on each start command; an IOException
        // is printed and leaves the classifier null.
        var audioClassifier: AudioClassifier? = null

        // Load the audio classifier
        try {
            audioClassifier = AudioClassifier.createFromFile(this, "yamnet.tflite")
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // Ensure audioClassifier is not null before proceeding
        if (audioClassifier != null) {
            // tensorAudio comes from the first classifier loaded above. When an earlier start left
            // an AudioRecord, the model is loaded again, and that later instance is used for the
            // new recorder and the detection task.
            val tensorAudio = audioClassifier.createInputTensorAudio()
            if (audioRecord != null) {
                try {
                    audioClassifier = AudioClassifier.createFromFile(this, "yamnet.tflite")
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            // The previous recorder is released before createAudioRecord builds one in the format
            // the classifier expects; the detection task then runs on the background looper.
            audioRecord?.release()
            audioRecord = audioClassifier!!.createAudioRecord()
            handler.post( AudioDetectionTask( this, tensorAudio, audioClassifier, 2 ) )
        } else {

            // With no classifier, onStartCommand ends in this exception, so nothing is posted and
            // no START_STICKY result is returned.
            throw UninitializedPropertyAccessException("lateinit property audioClassifier has not been initialized")
        }

        return START_STICKY
    }



    /**
     * Sets the torch directly, regardless of the flash setting; startAlert and stopAlert choose
     * the value.
     */
    fun setFlashlight(isEnabled: Boolean) {
        if (isEnabled) {
            flashlightManager.turnOn()
        } else {
            flashlightManager.turnOff()
        }
    }

    fun stopVibration() {
        vibrator.cancel()
    }

    /**
     * After the setting-gated call it cancels vibration anyway, turns the flash off and ends the
     * service; the stop action in onStartCommand runs it.
     */
    fun stopAlert() {
        val isVibrationEnabled = appSettings.isVibrationEnabled()

        if (isVibrationEnabled)
            stopVibration()
        stopSound()
        setFlashlight(false)
        stopVibration()
        stopForeground(true)
        stopSelf()
    }
    /**
     * Only a playing player is touched; after stop and reset it is reloaded with the current
     * ringtone and prepared, so startAlert can start it again.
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

    companion object{
        /**
         * A static entry point taking the service, callable from Java as a static method; it reads
         * and drives the service's private fields.
         */
        @JvmStatic
        fun startAlert(service: BasicAIWhistleAlertService) {
            val isSoundEnabled = service.appSettings.isSoundEnabled()
            val isFlashEnabled = service.appSettings.isFlashEnabled()
            val isVibrationEnabled = service.appSettings.isVibrationEnabled()


            if (isSoundEnabled) {
                // Play sound logic here
                if (service.mediaPlayer != null && !service.mediaPlayer!!.isPlaying) {
                    try {
                        service.mediaPlayer!!.setOnCompletionListener(
                            ServiceCompletionListener(
                                service,
                                1
                            )
                        )
                        service.mediaPlayer!!.start()
                    } catch (e: IllegalStateException) {
                        throw RuntimeException(e)
                    }
                }

            } else {
                service.stopSound()
            }


            service.setFlashlight(isFlashEnabled)

            if (isVibrationEnabled) {
                // 0 ms delay, 1000 ms on and 1000 ms off, looped from index 0 until stopVibration
                // cancels it.
                val vibrationPattern = longArrayOf(0, 1000, 1000)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    service.vibrator.vibrate(
                        VibrationEffect.createWaveform(
                            vibrationPattern,
                            0
                        )
                    )
                } else {
                    service.vibrator.vibrate(vibrationPattern, 0)
                }
            } else {
                service.stopVibration()
            }

            // Posted on the background handler, so it is dropped if a later start command or
            // onDestroy quits that looper within 20000 ms (20 s).
            service.handler.postDelayed(
                WhistleAlertTask(
                    service,
                    1
                ),
                20000
            )
        }
    }

}
