package helpers;

import android.app.NotificationChannel;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import compat.ContextCompatHelper;

/** The services' receiver registration and channel (ContextCompatHelper) under the names they call them by. */
public final class ReceiverRegistrar {
    private ReceiverRegistrar() {
    }

    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        ContextCompatHelper.registerReceiverCompat(context, receiver, filter);
    }

    public static NotificationChannel createNotificationChannel(String id) {
        return ContextCompatHelper.createChannel(id);
    }

    public static void registerReceiverWithFlags(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        ContextCompatHelper.registerReceiverCompat(context, receiver, filter);
    }

    public static NotificationChannel createAppChannel(String id) {
        return ContextCompatHelper.createChannel(id);
    }
}
