package app.listeners;

import com.ralledor.antitheft.Activities.DontTouchActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The block DialogButtonListener launches on the screen's lifecycle scope once pocket detection is
 * started: it runs showPocketStartDialog (PocketStartDialog.kt).
 */
public final class PocketStartDialogBlock implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final DontTouchActivity activity;

    public PocketStartDialogBlock(DontTouchActivity activity, Continuation<?> completion) {
        this.activity = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return PocketStartDialogKt.showPocketStartDialog(activity, continuation);
    }
}
