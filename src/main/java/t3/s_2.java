package t3;

import com.google.android.gms.ads.VideoController;

/** Video lifecycle callbacks whose end is told through a(). */
public abstract class s_2 extends VideoController.VideoLifecycleCallbacks {
    public void a() {
    }

    @Override
    public void onVideoEnd() {
        a();
    }
}
