package app.ads.nativead;

/** The answer to a fetch: a status (0 = new values fetched) and the values. */
public final class FetchResponse {
    public static final int BACKEND_UPDATES_FETCHED = 0;
    public static final int BACKEND_HAS_NO_UPDATES = 1;

    public final int status;
    public final ConfigContainer configs;

    public FetchResponse(int status, ConfigContainer configs) {
        this.status = status;
        this.configs = configs;
    }
}
