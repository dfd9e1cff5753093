package i8;

/** A Remote Config server answer with an error status. */
public class f_2 extends d_2 {
    public final int httpStatusCode;
    public final int code;

    public f_2(int httpStatusCode, String message, int code) {
        super(message);
        this.httpStatusCode = httpStatusCode;
        this.code = code;
    }
}
