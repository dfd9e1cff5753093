package app.core;

/** The app's dialog (e.j_2, an AlertDialog) as the Don't Touch listeners cast it. */
public interface AppDialog {
    void show();

    void setCancelable(boolean cancelable);
}
