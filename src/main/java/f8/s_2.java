package f8;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

/** Keeps the request in progress for each key, so that equal requests share one task. */
public final class s_2 {
    public final Map<String, Task> b = new HashMap<>();

    public synchronized Task get(String key) {
        return b.get(key);
    }

    public synchronized void put(String key, Task task) {
        b.put(key, task);
    }
}
