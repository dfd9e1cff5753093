package ba;

import kotlinx.coroutines.CoroutineDispatcher;

/** The default dispatcher (Dispatchers.Default) as the app reads it from v9.f0_2.a. */
public final class d_2 {
    public final CoroutineDispatcher dispatcher;

    public d_2(CoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
