package v9;

import kotlinx.coroutines.CoroutineDispatcher;

/** The app's short name for Dispatchers: b is Dispatchers.IO. */
public final class f0_2 {
    private f0_2() {
    }

    public static final CoroutineDispatcher b = kotlinx.coroutines.Dispatchers.getIO();
}
