package tasks;

/** Told of a failure. */
public interface FailureListener {
    void onUpdateError(Exception e);
}
