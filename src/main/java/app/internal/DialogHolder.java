package app.internal;

import android.app.Dialog;

/** The dialog a screen shows, held for the click listeners of its buttons. */
public class DialogHolder {
    public Dialog dialog;
}
