package threadcontext;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** kotlinx.coroutines' IO dispatcher under the names the app reads it by. */
public final class IoDispatcherHolder {
    private IoDispatcherHolder() {
    }

    public static final CoroutineDispatcher IO = Dispatchers.getIO();
    public static final CoroutineDispatcher dispatcher = IO;
    public static final CoroutineDispatcher io = IO;
}
