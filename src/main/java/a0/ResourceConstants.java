package a0;

import android.content.Context;

/**
 * ContextCompat under the names the app reads it by: checkPermission is checkSelfPermission
 * (f_2.a), lock is its lock object (f_2.a).
 */
public final class ResourceConstants {
    private ResourceConstants() {
    }

    public static final Object lock = f_2.a;

    public static int checkPermission(Context context, String permission) {
        return f_2.a(context, permission);
    }
}
