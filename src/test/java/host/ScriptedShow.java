package host;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/** The tests' loaded full-screen ads: holds the app's callback and plays what a real ad sends when shown. */
public final class ScriptedShow {
    public FullScreenContentCallback callback;
    private final boolean failsToShow;

    public ScriptedShow(boolean failsToShow) {
        this.failsToShow = failsToShow;
    }

    /** Fails to show, or shows: what happens on screen, then dismissed. */
    public void show(Runnable onScreen) {
        if (failsToShow) {
            callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad can not be shown.", "test"));
            return;
        }
        callback.onAdShowedFullScreenContent();
        onScreen.run();
        callback.onAdDismissedFullScreenContent();
    }
}
