package f8;

import android.content.Intent;

/**
 * Counts the intents a service is still handling; a(intent) marks one finished, and the service
 * may stop once none is left.
 */
public final class g_2 {
    public int runningTasks;
    public boolean stopped;

    public synchronized void a(Intent intent) {
        if (runningTasks > 0) {
            runningTasks--;
        }
        if (runningTasks == 0) {
            stopped = true;
        }
    }
}
