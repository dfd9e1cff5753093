package ea;

import android.os.Handler;
import android.os.Looper;

import androidx.core.os.HandlerCompat;

/** The app's short name for the asynchronous Handler factory (HandlerCompat.createAsync). */
public final class j_2 {
    private j_2() {
    }

    public static Handler f(Looper looper) {
        return HandlerCompat.createAsync(looper);
    }
}
