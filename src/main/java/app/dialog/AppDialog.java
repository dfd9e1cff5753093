package app.dialog;

/** The app's dialog (e.j_2, an AlertDialog) as the clap screen's listeners cast it. */
public interface AppDialog {
    void show();

    void setCancelable(boolean cancelable);

    /** dismiss */
    void close();
}
