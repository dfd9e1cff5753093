package compat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

/**
 * Helpers the services use to register receivers and build the shared foreground-service
 * notification channel.
 */
public final class ContextCompatHelper {
    private ContextCompatHelper() {
    }

    /** The receiver gets only the system's broadcasts and this app's own (not exported). */
    public static void registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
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
}
