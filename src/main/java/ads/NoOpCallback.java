package ads;

import com.google.android.gms.ads.VideoController;

/**
 * Video callback whose onVideoEnd() does nothing, so any event that reaches it is dropped.
 */
public final class NoOpCallback extends VideoController.VideoLifecycleCallbacks {
    public NoOpCallback(int i) {
    }

    @Override
    public final void onVideoEnd() {
    }
}
