package i8;

/** A fetch refused because fetches are throttled until throttleEndTimeMillis. */
public class e_2 extends d_2 {
    public final long throttleEndTimeMillis;

    public e_2(String message, long throttleEndTimeMillis) {
        super(message);
        this.throttleEndTimeMillis = throttleEndTimeMillis;
    }
}
