package app.listeners;

import com.ralledor.antitheft.Activities.BatteryDetectionActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The block BatteryActivateClickListener launches once battery-level protection is started: the start dialog after half a second, its cross closing
 * it with code 6.
 */
public final class BatteryLevelStartDialogBlock implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final BatteryDetectionActivity activity;

    public BatteryLevelStartDialogBlock(BatteryDetectionActivity activity, Continuation<?> completion) {
        this.activity = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return BatteryStartDialogKt.showBatteryStartDialog(activity, 6, continuation);
    }
}
