package logs;

/** Keeps the log lines written during a session. */
public interface LogStore {
    String getAppName();

    void onEvent(String message, long time);

    void onSetup();
}
