/*
 * Base for Remote Config failures; subclasses pass a message, and optionally a cause, through
 * these constructors.
 */
package i8;

/** A Remote Config failure. */
public class FirebaseRemoteConfigException extends Exception {
    public FirebaseRemoteConfigException(String message) {
        super(message);
    }

    public FirebaseRemoteConfigException(String message, Throwable cause) {
        super(message, cause);
    }
}
