package a0;

import android.content.Context;

/** ContextCompat.checkSelfPermission (f_2.a) under the name the pocket and whistle services use. */
public final class ResourceConstants {
    private ResourceConstants() {
    }

    public static int checkPermission(Context context, String permission) {
        return f_2.a(context, permission);
    }
}
