package v9;

import kotlinx.coroutines.CoroutineDispatcher;

/** Dispatchers.IO as f0_2.b, under the name the pocket service uses. */
public final class Dispatchers {
    private Dispatchers() {
    }

    public static final CoroutineDispatcher b = f0_2.b;
}
