package ui;

/** The app's dialog (e.j_2, an AlertDialog) as the home screen casts it. */
public interface AppDialog {
    void show();

    void setCancelable(boolean cancelable);
}
