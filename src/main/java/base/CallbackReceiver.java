package base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.functions.Function0;

/** A receiver that runs its callback on every broadcast it is registered for (e.g. screen off: stop the tone preview). */
public class CallbackReceiver extends BroadcastReceiver {
    public final Function0<?> callback;

    public CallbackReceiver(Function0<?> callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        callback.invoke();
    }
}
