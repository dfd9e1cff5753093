package ea;

import android.os.Handler;
import android.os.Looper;

/** The asynchronous Handler factory (j_2.f, HandlerCompat.createAsync) under the name the whistle service uses. */
public final class AdLoader {
    private AdLoader() {
    }

    public static Handler createHandler(Looper looper) {
        return j_2.f(looper);
    }
}
