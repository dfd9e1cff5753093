package y7;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import compat.ContextCompatHelper;

/** The services' receiver registration (ContextCompatHelper) under the names they call it by. */
public final class ServiceHelper {
    private ServiceHelper() {
    }

    public static void registerServiceReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        ContextCompatHelper.registerReceiverCompat(context, receiver, filter);
    }

    public static void registerMotionReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        ContextCompatHelper.registerReceiverCompat(context, receiver, filter);
    }
}
