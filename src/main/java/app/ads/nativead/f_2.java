package app.ads.nativead;

/** The answer to a fetch: a status (0 = new values fetched) and the values. */
public final class f_2 {
    public static final int BACKEND_UPDATES_FETCHED = 0;
    public static final int BACKEND_HAS_NO_UPDATES = 1;

    public final int a;
    public final d_2 b;

    public f_2(int status, d_2 configs) {
        this.a = status;
        this.b = configs;
    }
}
