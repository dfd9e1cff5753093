package l0;

import android.app.NotificationChannel;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.VibrationEffect;

/** compat.ContextCompatHelper's calls under the names the pocket and whistle services use. */
public final class ContextCompatHelper {
    private ContextCompatHelper() {
    }

    public static void registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        compat.ContextCompatHelper.registerReceiverCompat(context, receiver, filter);
    }

    public static void registerSystemReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        compat.ContextCompatHelper.registerReceiverCompat(context, receiver, filter);
    }

    public static NotificationChannel createServiceChannel(String id) {
        return compat.ContextCompatHelper.createChannel(id);
    }

    public static void configureChannel(NotificationChannel channel) {
        compat.ContextCompatHelper.prepareChannel(channel);
    }

    public static void applyChannelSettings(NotificationChannel channel) {
        compat.ContextCompatHelper.configureChannel(channel);
    }

    public static VibrationEffect createVibrationEffect(long[] pattern) {
        return compat.ContextCompatHelper.createWaveform(pattern);
    }
}
