/*
 * Dismisses whatever Dialog a screen has put into a shared Ref.ObjectRef, reading the holder's
 * element only when the click arrives. Because of that late read, the screen may build the
 * listener first and set or replace the dialog afterwards; the click acts on the element current
 * at that moment. The switch on actionId changes nothing in behaviour, so one listener type serves
 * dialogs on many screens.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Closes the dialog held in dialogHolder: the button of a how-to dialog or the cross of a service
 * dialog. actionId names the screen's dialog; every branch, the default included, makes the same
 * two calls on dialogHolder.
 */
public final class CloseDialogClickListener implements View.OnClickListener {
    /**
     * Only picks a switch arm. Since every arm acts alike, any int is accepted; values below 0 or
     * above 27 go to default.
     */
    public final int actionId;
    /**
     * Its element is cast to Dialog on every click, so it must hold a Dialog by then or
     * the click throws ClassCastException.
     */
    public final Ref.ObjectRef dialogHolder;

    /**
     * Keeps the holder itself rather than its element, so a Dialog stored into
     * dialogHolder.element after construction is the one dismissed.
     */
    public CloseDialogClickListener(int actionId, Ref.ObjectRef dialogHolder) {
        this.actionId = actionId;
        this.dialogHolder = dialogHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Fields are copied into locals once; both are final, so every arm sees the same values
        // for the whole click.
        int actionId = this.actionId;
        Ref.ObjectRef dialogHolder = this.dialogHolder;
        // Ids fall into ranges by screen: 0–1 AIAntiTheftActivity, 2–7 BatteryDetectionActivity,
        // 8–11 SelvoRaActivity, 12–15 WhistleActivity, 16–21 DontTouchActivity, 22 ExitActivity,
        // 23–26 WirelessActivity, 27 and default MainActivity.
        switch (actionId) {
            case 0:
                // Each branch hands the holder to checkNotNullParameter first and only then reads and
                // casts its element.
                Intrinsics.checkNotNullParameter(dialogHolder, "$alertDialog");
                ((Dialog) dialogHolder.element).dismiss();
                return;
            case 1:
                // The string passed to checkNotNullParameter only names the value in the exception
                // message. Only the holder is checked: a null element casts to Dialog without
                // error and then fails at dismiss with NullPointerException.
                Intrinsics.checkNotNullParameter(dialogHolder, "$alertDialog");
                ((Dialog) dialogHolder.element).dismiss();
                // Each arm ends with return, so no arm falls through into the next one's calls.
                return;
            case 2:
                Intrinsics.checkNotNullParameter(dialogHolder, "$alertDialog");
                ((Dialog) dialogHolder.element).dismiss();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(dialogHolder, "$alertDialog");
                ((Dialog) dialogHolder.element).dismiss();
                return;
            case 4:
                Intrinsics.checkNotNullParameter(dialogHolder, "$alertDialog");
                ((Dialog) dialogHolder.element).dismiss();
                return;
            case 5:
                Intrinsics.checkNotNullParameter(dialogHolder, "$alertDialog");
                ((Dialog) dialogHolder.element).dismiss();
                return;
            case 6:
                Intrinsics.checkNotNullParameter(dialogHolder, "$alertDialog");
                ((Dialog) dialogHolder.element).dismiss();
                return;
            case 7:
                Intrinsics.checkNotNullParameter(dialogHolder, "$alertDialog");
                ((Dialog) dialogHolder.element).dismiss();
                return;
            case 8:
                Intrinsics.checkNotNullParameter(dialogHolder, "$alertDialog");
                ((Dialog) dialogHolder.element).dismiss();
                return;
            case 9:
                Intrinsics.checkNotNullParameter(dialogHolder, "$alertDialog");
                ((Dialog) dialogHolder.element).dismiss();
                return;
            case 10:
                Intrinsics.checkNotNullParameter(dialogHolder, "$alertDialog");
                ((Dialog) dialogHolder.element).dismiss();
                return;
            case 11:
                Intrinsics.checkNotNullParameter(dialogHolder, "$alertDialog");
                ((Dialog) dialogHolder.element).dismiss();
                return;
            case 12:
                Intrinsics.checkNotNullParameter(dialogHolder, "$alertDialog");
                ((Dialog) dialogHolder.element).dismiss();
                return;
            case 13:
                Intrinsics.checkNotNullParameter(dialogHolder, "$alertDialog");
                ((Dialog) dialogHolder.element).dismiss();
                return;
            case 14:
                Intrinsics.checkNotNullParameter(dialogHolder, "$alertDialog");
                ((Dialog) dialogHolder.element).dismiss();
                return;
            case 15:
                Intrinsics.checkNotNullParameter(dialogHolder, "$alertDialog");
                ((Dialog) dialogHolder.element).dismiss();
                return;
            case 16:
                Intrinsics.checkNotNullParameter(dialogHolder, "$alertDialog");
                ((Dialog) dialogHolder.element).dismiss();
                return;
            case 17:
                Intrinsics.checkNotNullParameter(dialogHolder, "$alertDialog");
                ((Dialog) dialogHolder.element).dismiss();
                return;
            case 18:
                Intrinsics.checkNotNullParameter(dialogHolder, "$alertDialog");
                ((Dialog) dialogHolder.element).dismiss();
                return;
            case 19:
                Intrinsics.checkNotNullParameter(dialogHolder, "$alertDialog");
                ((Dialog) dialogHolder.element).dismiss();
                return;
            case 20:
                Intrinsics.checkNotNullParameter(dialogHolder, "$alertDialog");
                ((Dialog) dialogHolder.element).dismiss();
                return;
            case 21:
                Intrinsics.checkNotNullParameter(dialogHolder, "$alertDialog");
                ((Dialog) dialogHolder.element).dismiss();
                return;
            case 22:
                Intrinsics.checkNotNullParameter(dialogHolder, "$alertDialog");
                ((Dialog) dialogHolder.element).dismiss();
                return;
            case 23:
                Intrinsics.checkNotNullParameter(dialogHolder, "$alertDialog");
                ((Dialog) dialogHolder.element).dismiss();
                return;
            case 24:
                Intrinsics.checkNotNullParameter(dialogHolder, "$alertDialog");
                ((Dialog) dialogHolder.element).dismiss();
                return;
            case 25:
                Intrinsics.checkNotNullParameter(dialogHolder, "$alertDialog");
                ((Dialog) dialogHolder.element).dismiss();
                return;
            case 26:
                Intrinsics.checkNotNullParameter(dialogHolder, "$alertDialog");
                ((Dialog) dialogHolder.element).dismiss();
                return;
            // Id 27 is a range of one; changing this arm alone would affect only listeners built
            // with 27, while every unlisted id keeps the default behaviour.
            case 27:
                Intrinsics.checkNotNullParameter(dialogHolder, "$alertDialog");
                ((Dialog) dialogHolder.element).dismiss();
                return;
            // Any id without its own case, for example 28 or -1, lands here and closes the dialog
            // exactly as a numbered arm would.
            default:
                Intrinsics.checkNotNullParameter(dialogHolder, "$alertDialog");
                ((Dialog) dialogHolder.element).dismiss();
                // The holder is not cleared, so element still refers to the same Dialog afterwards
                // and a later click dismisses it again.
                return;
        }
    }
}
