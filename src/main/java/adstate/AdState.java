package adstate;

/** Whether ads may be shown at all in this run. */
public final class AdState {
    public static boolean adsEnabled = true;

    private AdState() {
    }
}
