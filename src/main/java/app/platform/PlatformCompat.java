/*
 * Static one-call wrappers over Android platform APIs. They look up and create two notification
 * channels by fixed id, hide a channel badge, set storage and battery constraints on a JobInfo
 * builder, register broadcast receivers with flag arguments, set a Configuration color mode and
 * enable a StrictMode check. The class holds no state. The wrapped APIs need API level 26 or
 * higher, so callers must gate these calls on the SDK version.
 */
package app.platform;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.StrictMode;

public abstract class PlatformCompat {
   public static NotificationChannel getFcmFallbackChannel(NotificationManager manager) {
      // Returns null if no channel with this id was ever created. The id must match the one used
      // by createFcmFallbackChannel.
      return manager.getNotificationChannel("fcm_fallback_notification_channel");
   }

   public static void setStorageNotLowRequired(JobInfo.Builder builder, boolean yes) {
      builder.setRequiresStorageNotLow(yes);
   }

   public static void registerListenerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, int which) {
      // which is passed straight through as the registerReceiver flags, so the caller decides
      // export behaviour.
      context.registerReceiver(receiver, filter, which);
   }

   public static NotificationChannel createOfflineChannel(int importance) {
      // The new channel is not registered until it is given to
      // NotificationManager.createNotificationChannel. Its id matches the one getOfflineChannel
      // reads.
      return new NotificationChannel("offline_notification_channel", "AdMob Offline Notifications", importance);
   }

   public static NotificationChannel getOfflineChannel(NotificationManager manager) {
      return manager.getNotificationChannel("offline_notification_channel");
   }

   public static NotificationChannel createFcmFallbackChannel(String channelName) {
      // 3 is NotificationManager.IMPORTANCE_DEFAULT.
      return new NotificationChannel("fcm_fallback_notification_channel", channelName, 3);
   }

   public static Intent registerStickyReceiver(Context context, IntentFilter filter) {
      // A null receiver only reads back the current sticky broadcast.
      return context.registerReceiver(null, filter, 4);
   }

   public static void doNothing() {
   }

   public static void hideBadge(NotificationChannel channel) {
      channel.setShowBadge(false);
   }

   public static void setBatteryNotLowRequired(JobInfo.Builder builder, boolean yes) {
      builder.setRequiresBatteryNotLow(yes);
   }

   public static void registerNotExportedReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
      // 4 is Context.RECEIVER_NOT_EXPORTED, so other apps cannot send to this receiver. The two
      // methods below pass the same flag.
      context.registerReceiver(receiver, filter, 4);
   }

   public static void registerBillingReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, int which) {
      // Only broadcasters holding this permission can reach the receiver. The null scheduler runs
      // onReceive on the main thread.
      context.registerReceiver(receiver, filter, "com.google.android.finsky.permission.PLAY_BILLING_LIBRARY_BROADCAST", null, which);
   }

   public static void registerAuxReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
      context.registerReceiver(receiver, filter, 4);
   }

   public static void registerGenericReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
      context.registerReceiver(receiver, filter, 4);
   }

   public static void setColorMode(Configuration config, int mode) {
      config.colorMode = mode;
   }

   public static void enableUnbufferedIoDetection(StrictMode.ThreadPolicy.Builder builder) {
      builder.detectUnbufferedIo();
   }
}
