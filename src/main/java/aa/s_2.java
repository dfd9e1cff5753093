package aa;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/** The main-thread dispatcher (Dispatchers.Main) under the short name the app reads it by. */
public final class s_2 {
    private s_2() {
    }

    public static final MainCoroutineDispatcher a = Dispatchers.getMain();
}
