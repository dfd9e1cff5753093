package f8;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

/** Keeps the request in progress for each key, so that equal requests share one task. */
public final class RequestDeduplicator {
    public final Map<String, Task> requests = new HashMap<>();

    public synchronized Task get(String key) {
        return requests.get(key);
    }

    public synchronized void put(String key, Task task) {
        requests.put(key, task);
    }
}
