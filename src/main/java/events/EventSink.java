package events;

import android.os.Bundle;

/** Receives analytics messages: a type and its data. */
public interface EventSink {
    void dispatch(int type, Bundle extras);
}
