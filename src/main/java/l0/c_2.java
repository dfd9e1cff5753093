package l0;

import android.app.NotificationChannel;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.VibrationEffect;

import compat.ContextCompatHelper;

/** The app's short names for ContextCompatHelper's calls. */
public final class c_2 {
    private c_2() {
    }

    /** ContextCompat.startForegroundService (the battery screen) */
    public static void p(Context context, Intent intent) {
        ContextCompatHelper.startForegroundService(context, intent);
    }

    /** ContextCompat.startForegroundService (the wireless screen) */
    public static void t(Context context, Intent intent) {
        ContextCompatHelper.startForegroundService(context, intent);
    }

    /** createWaveform */
    public static VibrationEffect c(long[] pattern) {
        return ContextCompatHelper.createWaveform(pattern);
    }

    /** registerReceiverCompat */
    public static void u(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        ContextCompatHelper.registerReceiverCompat(context, receiver, filter);
    }

    /** createChannel */
    public static NotificationChannel C(String id) {
        return ContextCompatHelper.createChannel(id);
    }

    /** prepareChannel */
    public static void i(NotificationChannel channel) {
        ContextCompatHelper.prepareChannel(channel);
    }

    /** configureChannel */
    public static void D(NotificationChannel channel) {
        ContextCompatHelper.configureChannel(channel);
    }

    /** startForegroundService */
    public static void s(Context context, Intent intent) {
        ContextCompatHelper.startForegroundService(context, intent);
    }
}
