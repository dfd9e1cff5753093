package a4;

import com.google.android.gms.ads.MediaContent;

/** A native ad's media under the names the app calls: a() its video controller, b() whether it has video. */
public final class m2_2 {
    public final MediaContent content;

    public m2_2(MediaContent content) {
        this.content = content;
    }

    public e.d_2 a() {
        return content.getVideoController() == null ? null : new e.d_2(content.getVideoController());
    }

    public boolean b() {
        return content.hasVideoContent();
    }
}
