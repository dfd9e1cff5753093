package threadcontext;

/** v9.Dispatchers (kotlinx.coroutines.Dispatchers) under the name the screens read IO by. */
public final class IoDispatcherHolder extends v9.Dispatchers {
    private IoDispatcherHolder() {
    }
}
