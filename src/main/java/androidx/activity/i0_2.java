package androidx.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stateless lambdas of the app. F and G are the back-press handlers of the purchase and
 * returning-home screens: they do nothing, so back is swallowed there. J is the set-up block run
 * on an Intent before it is started: it adds nothing to it.
 */
public final class i0_2 implements Function1<Object, Unit> {
    public static final i0_2 F = new i0_2();
    public static final i0_2 G = new i0_2();
    public static final i0_2 J = new i0_2();

    public final void h(Object target) {
        invoke(target);
    }

    @Override
    public Unit invoke(Object target) {
        return Unit.INSTANCE;
    }
}
