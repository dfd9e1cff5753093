package e;

import com.google.android.gms.ads.VideoController;

/** A video controller under the name the app calls: y sets its lifecycle callbacks. */
public final class d_2 {
    public final VideoController controller;

    public d_2(VideoController controller) {
        this.controller = controller;
    }

    public void y(t3.s_2 callbacks) {
        controller.setVideoLifecycleCallbacks(callbacks);
    }
}
