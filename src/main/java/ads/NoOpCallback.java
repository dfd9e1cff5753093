package ads;

import com.google.android.gms.ads.VideoController;

/**
 * Video lifecycle callbacks that do nothing, so any event that reaches them is dropped.
 */
public final class NoOpCallback extends VideoController.VideoLifecycleCallbacks {
    public NoOpCallback(int i) {
    }

    @Override
    public final void onVideoEnd() {
    }
}
