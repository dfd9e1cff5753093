package v9;

import kotlinx.coroutines.CoroutineDispatcher;

/** The app's short name for Dispatchers: b is Dispatchers.IO. */
public final class f0_2 {
    private f0_2() {
    }

    public static final CoroutineDispatcher b = kotlinx.coroutines.Dispatchers.getIO();

    /** Dispatchers.Default */
    public static final ba.d_2 a = new ba.d_2(kotlinx.coroutines.Dispatchers.getDefault());
}
