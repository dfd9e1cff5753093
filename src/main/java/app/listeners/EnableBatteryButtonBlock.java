package app.listeners;

import bindings.DetectionScreenBinding;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The block BatteryDetectionClickListener launches after a tap on the main button, which it
 * disables: enableBatteryButtonAfterDelay enables the button again after a second.
 */
public final class EnableBatteryButtonBlock implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final DetectionScreenBinding binding;

    public EnableBatteryButtonBlock(DetectionScreenBinding binding, Continuation<?> completion) {
        this.binding = binding;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return BatteryStartDialogKt.enableBatteryButtonAfterDelay(binding, continuation);
    }
}
