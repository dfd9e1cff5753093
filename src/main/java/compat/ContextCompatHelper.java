package compat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.VibrationEffect;

import androidx.core.content.ContextCompat;

/**
 * Helpers the services use to start foreground services, register receivers, build the shared
 * foreground-service notification channel and make a repeating vibration.
 */
public final class ContextCompatHelper {
    private ContextCompatHelper() {
    }

    public static void startForegroundService(Context context, Intent intent) {
        ContextCompat.startForegroundService(context, intent);
    }

    /** Repeats the whole pattern from index 0 until the vibrator is cancelled. */
    public static VibrationEffect createWaveform(long[] pattern) {
        return VibrationEffect.createWaveform(pattern, 0);
    }

    /** The receiver gets only the system's broadcasts and this app's own (not exported). */
    public static void registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        registerReceiverCompat(context, receiver, filter);
    }

    public static void registerReceiverDirect(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        registerReceiverCompat(context, receiver, filter);
    }

    public static NotificationChannel createChannel(String id) {
        return new NotificationChannel(id, "Foreground Service", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void prepareChannel(NotificationChannel channel) {
        channel.setImportance(NotificationManager.IMPORTANCE_LOW);
        channel.setShowBadge(true);
    }

    /** A silent channel: the services play their own alarm sound and vibration. */
    public static void configureChannel(NotificationChannel channel) {
        channel.enableVibration(false);
        channel.enableLights(false);
        channel.setSound(null, null);
    }

    public static void applyChannelDefaults(NotificationChannel channel) {
        prepareChannel(channel);
    }

    public static void applyChannelExtras(NotificationChannel channel) {
        configureChannel(channel);
    }

    public static void registerSystemReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        registerReceiverCompat(context, receiver, filter);
    }

    public static NotificationChannel createServiceChannel(String id) {
        return createChannel(id);
    }

    /** prepareChannel (the services call it beside configureChannel) */
    public static void applyChannelSettings(NotificationChannel channel) {
        prepareChannel(channel);
    }

    public static VibrationEffect createVibrationEffect(long[] pattern) {
        return createWaveform(pattern);
    }
}
