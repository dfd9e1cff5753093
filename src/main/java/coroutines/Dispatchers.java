package coroutines;

import kotlinx.coroutines.CoroutineDispatcher;

/** kotlinx.coroutines.Dispatchers.Default under the name AIAntiTheftActivity reads. */
public final class Dispatchers {
    private Dispatchers() {
    }

    public static final CoroutineDispatcher Default = kotlinx.coroutines.Dispatchers.getDefault();
}
