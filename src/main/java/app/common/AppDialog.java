package app.common;

/** The app's dialog (e.j_2, an AlertDialog) as the start-dialog coroutines cast it. */
public interface AppDialog {
    void show();

    void setCancelable(boolean cancelable);
}
