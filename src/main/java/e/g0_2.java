package e;

import base.CallbackReceiver;

import kotlin.jvm.functions.Function0;

/** base.CallbackReceiver under the name the settings screen uses. */
public class g0_2 extends CallbackReceiver {
    public g0_2(Function0<?> callback) {
        super(callback);
    }
}
