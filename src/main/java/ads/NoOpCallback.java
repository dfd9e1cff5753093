package ads;

import t3.s_2;

/**
 * Callback whose a() does nothing, so any event that reaches it is dropped.
 */
public final class NoOpCallback extends s_2 {
    public NoOpCallback(int i) {
    }

    @Override
    public final void a() {
    }
}
