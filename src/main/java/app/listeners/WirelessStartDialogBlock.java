/*
 * Adapts showWirelessStartDialog to a Function2 block that a coroutine builder can launch. invoke
 * ignores the scope and passes the stored activity and the caller's continuation straight to the
 * suspend function.
 */
package app.listeners;

import com.ralledor.antitheft.Activities.WirelessActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The block WirelessServiceDialogClickListener launches once wireless protection is started:
 * showWirelessStartDialog (WirelessStartDialog.kt).
 */
public final class WirelessStartDialogBlock implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final WirelessActivity activity;

    /**
     * The completion argument is dropped; only the activity is kept for invoke.
     */
    public WirelessStartDialogBlock(WirelessActivity activity, Continuation<?> completion) {
        this.activity = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return WirelessStartDialogKt.showWirelessStartDialog(activity, continuation);
    }
}
