package app.dialogs;

/** The app's dialog (e.j_2, an AlertDialog) as the whistle screen's listeners cast it. */
public interface AppDialog {
    void setCancelable(boolean cancelable);

    void show();

    /** dismiss */
    void dismissDialog();
}
