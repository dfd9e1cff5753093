package app.platform;

/** The app's short name for PlatformCompat's channel preparation step (doNothing). */
public final class a_2 {
    private a_2() {
    }

    public static void l() {
        PlatformCompat.doNothing();
    }
}
