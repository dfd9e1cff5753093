package app.ads;

import android.os.Bundle;

/** Told of each analytics event logged: its time, parameters, origin and name. */
public interface EventListener {
    void onEvent(long timestamp, Bundle params, String origin, String name);
}
