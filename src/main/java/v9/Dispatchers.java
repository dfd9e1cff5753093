package v9;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * kotlinx.coroutines.Dispatchers under the names the app reads it by (also as v9.f0_2 and
 * threadcontext.IoDispatcherHolder): IO = b = dispatcher = io is Dispatchers.IO, Default is
 * Dispatchers.Default and a holds it for the battery screen.
 */
public class Dispatchers {
    protected Dispatchers() {
    }

    public static final CoroutineDispatcher IO = kotlinx.coroutines.Dispatchers.getIO();

    public static final CoroutineDispatcher b = IO;

    public static final CoroutineDispatcher dispatcher = IO;

    public static final CoroutineDispatcher io = IO;

    public static final CoroutineDispatcher Default = kotlinx.coroutines.Dispatchers.getDefault();

    /** Dispatchers.Default */
    public static final ba.d_2 a = new ba.d_2(Default);
}
