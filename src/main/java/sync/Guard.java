package sync;

/** Runs critical sections one at a time. */
public interface Guard {
    Object runGuarded(Listener section);
}
