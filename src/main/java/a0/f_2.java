package a0;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** The app's short name for ContextCompat: a(context, permission) is checkSelfPermission; the field a is its lock. */
public final class f_2 {
    public static final Object a = new Object();

    private f_2() {
    }

    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
