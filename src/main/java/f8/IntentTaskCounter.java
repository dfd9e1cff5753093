package f8;

import android.content.Intent;

/**
 * Counts the intents a service is still handling; finishTask(intent) marks one finished, and the
 * service may stop once none is left.
 */
public final class IntentTaskCounter {
    public int runningTasks;
    public boolean stopped;

    public synchronized void finishTask(Intent intent) {
        if (runningTasks > 0) {
            runningTasks--;
        }
        if (runningTasks == 0) {
            stopped = true;
        }
    }
}
