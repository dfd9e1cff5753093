/*
 * Runs as a foreground service that receives Wi-Fi, Bluetooth, power and battery broadcasts
 * through connectivityReceiver. Further receivers handle screen, unlock and the app's own stop
 * broadcasts, and each receiver is built with a reference to this service. onCreate loads
 * settings, the vibrator, the flashlight controller and a MediaPlayer loaded with the saved
 * ringtone, registers the receivers and promotes the service with a notification. Alarm output is
 * driven by startAlarm, stopSound, setFlashlight and stopAll, which onStartCommand reaches through
 * an "action" string extra. onDestroy stops the alarm, clears the wireless flags in ServiceUtils
 * and undoes each registration.
 */
package com.ralledor.antitheft.Services.SeparateServices

import android.Manifest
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

import androidx.core.app.NotificationCompat

import com.ralledor.antitheft.Activities.WirelessActivity
import com.ralledor.findmyphone.R

import alerts.ServiceCompletionListener

import app.antitheft.ai.CompatHelper
import compat.ContextCompatHelper
import app.platform.PlatformCompat
import locale.LocalePrefs
import app.receiver.WirelessStateReceiver
import app.settings.AppSettings
import app.utils.ServiceUtils
import unnamed.FlashlightController

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Watches Wi-Fi, Bluetooth and power state broadcasts and can raise
 * an alarm with sound, vibration and flash.
 */
class WirelessConnectivityService : Service() {
   /**
    * onCreate registers each receiver for its own filter; connectivityReceiver gets the Wi-Fi,
    * Bluetooth, power and battery actions.
    */
   val userPresentReceiver = WirelessStateReceiver(this, 2)
   val stopReceiver = WirelessStateReceiver(this, 1)
   val connectivityReceiver = WirelessStateReceiver(this, 3)
   val screenReceiver = WirelessStateReceiver(this, 0)
   /** Whether onCreate registered screenReceiver; the setting may change while the service runs. */
   private var screenReceiverRegistered = false

   lateinit var appSettings: AppSettings

   override fun onBind(intent: Intent?): IBinder? = null

   override fun onStartCommand(
       intent: Intent?,
       flags: Int,
       startId: Int
   ): Int {
       // A null intent, as after a START_STICKY restart, or an unrecognised action leaves the
       // alarm as it is.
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
       // START_STICKY asks the system to recreate the service after it is killed.
       return START_STICKY
   }

   // ----------------------------------------------------------------
   // Alarm helpers
   // ----------------------------------------------------------------

   fun startAlarm() {
       // Sound follows the raw NOTIFICATION_ACTIVATE preference, which counts as on when it was
       // never saved; flash follows FLASH_ACTIVATE, which counts as off when unsaved.
       val useNotification =
           appSettings.prefs.getBoolean(
               "NOTIFICATION_ACTIVATE",
               true
           )
       val shouldVibrate = appSettings.isVibrationEnabled()

       if (useNotification) {
           // A player that is already playing is left alone, so repeated calls do not restart the
           // ringtone.
           if (mediaPlayer != null && !mediaPlayer!!.isPlaying) {
               try {
                   lastPlayTime = System.currentTimeMillis()
                   mediaPlayer!!.setOnCompletionListener(ServiceCompletionListener(this, 5))
                   mediaPlayer!!.start()
                   // The flag is set on a background coroutine, so it can lag behind the actual
                   // start.
                   CoroutineScope(Dispatchers.IO).launch {
                       ServiceUtils.isWirelessSoundPlaying = true
                   }
               } catch (e: IllegalStateException) {
                   throw RuntimeException(e)
               }
           }
       } else {
           stopSound()
       }

       val useFlash = appSettings.prefs.getBoolean("FLASH_ACTIVATE", false)

       if (shouldVibrate) {
           if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
               // The same 2500 ms cycle as a 1000 ms buzz, a 500 ms pause and a 1000 ms buzz,
               // looping from index 0 until stopVibration cancels it.
               vibrator.vibrate(VibrationEffect.createWaveform(longArrayOf(0, 1000, 500, 1000), 0))
           } else {
               @Suppress("DEPRECATION")
               vibrator.vibrate(longArrayOf(0, 1000, 500, 1000), 0)
           }
       } else {
           stopVibration()
       }

       // Flash is switched last, so an exception from setFlashlight reaches the caller after sound
       // and vibration have already started.
       if (useFlash) {
           setFlashlight(true)
       } else {
           setFlashlight(false)
       }
   }

   fun setFlashlight(enabled: Boolean) {
       if (enabled) {
           flashlightManager.turnOn()
       } else {
           flashlightManager.turnOff()
       }
   }

   fun stopAll() {
       // Vibration is cancelled here only while its setting reads enabled; onDestroy calls
       // stopVibration again on its own.
       if (appSettings.isVibrationEnabled()) {
           stopVibration()
       }
       stopSound()
       setFlashlight(false)
   }

   fun stopSound() {
       // After stop a MediaPlayer must be prepared before it can start again, and reset drops its
       // source, so the ringtone is reloaded and prepared synchronously for the next startAlarm; a
       // player that is not playing is left untouched.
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
       vibrator.cancel()
   }

   lateinit var vibrator: Vibrator
   /**
    * Null when MediaPlayer.create could not open the ringtone, and again after onDestroy releases
    * it; each use checks it.
    */
   @JvmField var mediaPlayer: MediaPlayer? = null
   lateinit var preferenceManager: LocalePrefs
   lateinit var flashlightManager: FlashlightController
   /**
    * Wall-clock milliseconds of the latest playback start in startAlarm.
    */
   @JvmField var lastPlayTime: Long = 0

   companion object {
       const val TAG = "WirelessService"
   }

   // ================= LIFECYCLE =================

   override fun onCreate() {
       super.onCreate()
       // The alarm helpers and onDestroy all read appSettings, so it must be assigned before
       // any of them run.
       appSettings = AppSettings(this)
       WirelessActivity()

       vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
       preferenceManager = LocalePrefs(this)
       flashlightManager = FlashlightController(this, 0)

       // Created once and reused by every alarm; stopSound reloads it after each stop.
       mediaPlayer = MediaPlayer.create(this, preferenceManager.getRingtoneUri())
       Log.d(
           TAG,
           "onCreate"
       )

       // ACTION_BATTERY_CHANGED is a sticky broadcast, so connectivityReceiver gets the last
       // battery intent right after registration, not only on the next change.
       IntentFilter().also { filter ->
           filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
           filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
           filter.addAction(Intent.ACTION_POWER_CONNECTED)
           filter.addAction(Intent.ACTION_POWER_DISCONNECTED)
           filter.addAction(Intent.ACTION_BATTERY_CHANGED)
           ContextCompatHelper.registerReceiverCompat(
               this,
               connectivityReceiver,
               filter
           )
       }

       IntentFilter("com.ralledor.antitheft.ACTION_STOP").also { filter ->
           ContextCompatHelper.registerReceiverCompat(
               this,
               stopReceiver,
               filter
           )
       }

       // Foreground notification
       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
           // A missing permission only hides the notification: startForeground is still called,
           // and the receiver registrations below run.
           if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
               checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) !=
               PackageManager.PERMISSION_GRANTED
           ) {
               Log.w(
                   TAG,
                   "Notification permission not granted. The foreground notification will not show."
               )
           }
           try {
               val intent = Intent(this, WirelessActivity::class.java)
               // The package name is the channel id, the same one PocketDetectionService builds
               // its channel with, so both services share one channel.
               val channelId = applicationContext.packageName

               PlatformCompat.doNothing()
               val channel =
                   ContextCompatHelper.createChannel(
                       channelId
                   )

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
               notification.setContentText("Wireless Connectivity detection service running...")
               notification.setPriority(NotificationCompat.PRIORITY_HIGH)
               notification.setCategory(NotificationCompat.CATEGORY_EVENT)
               // Tapping the notification opens WirelessActivity; FLAG_IMMUTABLE is required for
               // PendingIntents on Android 12 and above.
               notification.setContentIntent(
                   PendingIntent.getActivity(
                       this,
                       0,
                       intent,
                       PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                   )
               )
               // Uses id 2, the same id PocketDetectionService passes; a failure is caught so the
               // receiver registrations below still run.
               startForeground(2, notification.build())
           } catch (e: Exception) {
               e.printStackTrace()
           }
       }

       // Screen broadcasts are received only if the setting is on when the service is created;
       // switching it on later takes effect at the next onCreate.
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
   }

   override fun onDestroy() {
       super.onDestroy()
       // Alarm output is stopped before anything is released, since stopAll uses the player,
       // vibrator and flashlight.
       stopAll()
       stopVibration()

       // Only a receiver that onCreate registered is unregistered: unregistering one that was never
       // registered throws IllegalArgumentException.
       if (screenReceiverRegistered) {
           unregisterReceiver(screenReceiver)
       }

       // The four wireless flags are cleared so other code stops treating this service as running,
       // sounding, monitoring or vibrating.
       if (ServiceUtils.isWirelessServiceRunning) {
           ServiceUtils.isWirelessServiceRunning = false
       }
       if (ServiceUtils.isWirelessSoundPlaying) {
           ServiceUtils.isWirelessSoundPlaying = false
       }
       if (ServiceUtils.isWirelessMonitoring) {
           ServiceUtils.isWirelessMonitoring = false
       }
       if (ServiceUtils.isWirelessVibrating) {
           ServiceUtils.isWirelessVibrating = false
       }
       // Each receiver that onCreate registers unconditionally is unregistered here.
       unregisterReceiver(connectivityReceiver)

       unregisterReceiver(userPresentReceiver)
       unregisterReceiver(stopReceiver)

       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
           // Passing true also removes the foreground notification.
           stopForeground(true)
       }

       if (mediaPlayer != null) {
           mediaPlayer!!.release()
       }
       // Any later caller that checks the field finds the player null instead of a released one.
       mediaPlayer = null
   }
}
