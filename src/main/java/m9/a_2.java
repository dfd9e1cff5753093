package m9;

import kotlin.jvm.functions.Function0;

/** kotlin.jvm.functions.Function0 as the app's lambdas implement it: b() is invoke(). */
public interface a_2 extends Function0 {
    Object b();

    @Override
    default Object invoke() {
        return b();
    }
}
