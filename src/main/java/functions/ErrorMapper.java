package functions;

import sync.GuardException;

/** Turns the last "database is locked" error into a GuardException; the int is not used. */
public final class ErrorMapper {
    public ErrorMapper(int unused) {
    }

    public final Object apply(Throwable error) {
        throw new GuardException("Timed out while trying to acquire the lock.", error);
    }
}
