package app.ads;

/** Source of the current time, in milliseconds. */
public interface TimeProvider {
    long getCurrentTimeMillis();
}
