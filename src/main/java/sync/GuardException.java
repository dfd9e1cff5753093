package sync;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

/** The lock of a critical section could not be taken. */
public final class GuardException extends SynchronizationException {
    public GuardException(String message, Throwable cause) {
        super(message, cause);
    }
}
