package k0;

import java.util.WeakHashMap;

/** ViewCompat's table of views, read by the app before it sets an insets listener. */
public final class s0_2 {
    private s0_2() {
    }

    public static final WeakHashMap a = new WeakHashMap();
}
