package androidx.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stateless lambdas of the app that do nothing. The two back-press handlers of the purchase and
 * returning-home screens swallow back there; INTENT_SETUP is the set-up block run on an Intent
 * before it is started: it adds nothing to it.
 */
public final class NoOpLambda implements Function1<Object, Unit> {
    public static final NoOpLambda PURCHASE_BACK_HANDLER = new NoOpLambda();
    public static final NoOpLambda RETURNING_HOME_BACK_HANDLER = new NoOpLambda();
    public static final NoOpLambda INTENT_SETUP = new NoOpLambda();

    @Override
    public Unit invoke(Object target) {
        return Unit.INSTANCE;
    }
}
