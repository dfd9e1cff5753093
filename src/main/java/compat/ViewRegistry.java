package compat;

import java.util.WeakHashMap;

/** ViewCompat's table of views, read by the app before it sets an insets listener. */
public final class ViewRegistry {
    private ViewRegistry() {
    }

    public static final WeakHashMap viewMap = k0.s0_2.a;
}
