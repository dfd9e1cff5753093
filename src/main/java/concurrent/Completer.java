package concurrent;

import com.google.common.util.concurrent.AbstractFuture;

/** The future of scheduled work, completed with its result or its exception. */
public final class Completer extends AbstractFuture<Object> {
    @Override
    public final boolean set(Object value) {
        return super.set(value);
    }

    @Override
    public final boolean setException(Throwable error) {
        return super.setException(error);
    }
}
