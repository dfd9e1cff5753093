package i8;

/** A Remote Config failure on this side, such as a missing installation id or token. */
public class c_2 extends d_2 {
    public c_2(String message, Throwable cause) {
        super(message, cause);
    }
}
