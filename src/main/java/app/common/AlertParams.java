package app.common;

import android.content.DialogInterface;

/**
 * The title, message and buttons of a plain alert (androidx's AlertController.AlertParams), set on
 * the dialog builder to0 before it builds the dialog.
 */
public final class AlertParams {
    public CharSequence title;
    public CharSequence message;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
}
