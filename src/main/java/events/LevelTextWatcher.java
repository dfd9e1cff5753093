package events;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import encoding.EventHolder;
import model.EventRecord;

/** The encoder of event records: one JSON object each, in UTF-8. */
public final class LevelTextWatcher {
    public static final EventHolder encoder = (event, stream) -> {
        EventRecord record = (EventRecord) event;
        try {
            JSONObject json = new JSONObject()
                    .put("name", record.name)
                    .put("timestamp", record.timestampMillis)
                    .put("params", new JSONObject(record.params));
            stream.write(json.toString().getBytes(StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    };

    private LevelTextWatcher() {
    }
}
