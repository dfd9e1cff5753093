package app.ads;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

/** The app's short name for CoroutineScope(context) (CoroutineScopeFactory.create). */
public final class m2_2 {
    private m2_2() {
    }

    public static CoroutineScope a(CoroutineContext context) {
        return CoroutineScopeFactory.create(context);
    }
}
