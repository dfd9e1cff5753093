package dialogs;

/** The app's dialog (e.j_2, an AlertDialog) as the home screen's stop listener casts it. */
public interface AppDialog {
    void dismiss();
}
