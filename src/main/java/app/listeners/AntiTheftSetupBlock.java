package app.listeners;

import com.ralledor.antitheft.Activities.AIAntiTheftActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The background block AIAntiTheftActivity launches while it sets up its controls. The code gives
 * it no work beyond being started, so it completes at once.
 */
public final class AntiTheftSetupBlock implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AIAntiTheftActivity activity;

    public AntiTheftSetupBlock(AIAntiTheftActivity activity, Continuation<?> completion) {
        this.activity = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
