package sessions;

/** The Firebase installation id and its auth token; either may be empty when it was not found. */
public final class InstallationIdResult {
    public final String fid;
    public final String authToken;

    public InstallationIdResult(String fid, String authToken) {
        this.fid = fid;
        this.authToken = authToken;
    }
}
