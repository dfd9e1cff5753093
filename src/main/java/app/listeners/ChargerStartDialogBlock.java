package app.listeners;

import com.ralledor.antitheft.Activities.BatteryDetectionActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The block BatteryServiceDialogClickListener launches once charger protection is started: the start dialog after half a second, its cross closing
 * it with code 7.
 */
public final class ChargerStartDialogBlock implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final BatteryDetectionActivity activity;

    public ChargerStartDialogBlock(BatteryDetectionActivity activity, Continuation<?> completion) {
        this.activity = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return BatteryStartDialogKt.showBatteryStartDialog(activity, 7, continuation);
    }
}
