package app.listeners;

import app.binding.NativeAdBinding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The block DontTouchControlsClickListener launches after a tap on the start button, which it
 * disables: enableButtonAfterDelay (EnableButtonAfterDelay.kt) enables the button again after a
 * second.
 */
public final class EnableDontTouchButtonBlock implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final NativeAdBinding binding;

    public EnableDontTouchButtonBlock(NativeAdBinding binding, Continuation<?> completion) {
        this.binding = binding;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return EnableButtonAfterDelayKt.enableButtonAfterDelay(binding, continuation);
    }
}
