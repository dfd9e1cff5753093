/*
 * Waits half a second on the calling coroutine, then inflates services_start into a rounded-corner
 * AlertDialog, shows it, and passes the close image to DialogHelper with action code 20, with the
 * dialog inside a Ref.ObjectRef holder.
 */
package app.listeners

import android.app.Dialog
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import app.helpers.DialogHelper
import com.ralledor.antitheft.Activities.DontTouchActivity
import com.ralledor.findmyphone.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

/**
 * Shows the "Do Not Touch" start dialog once pocket detection has started.
 */
suspend fun DontTouchActivity.showPocketStartDialog() {
    delay(500)

    val dialogHolder = Ref.ObjectRef<Dialog>()
    val dialogView = LayoutInflater.from(this).inflate(
        R.layout.services_start, null
    )

    dialogHolder.element = AlertDialog.Builder(
        this, R.style.RoundedCornersDialog
    ).apply {
        setView(dialogView)
    }.create()

    dialogHolder.element?.show()
    // Because this is set after show, back presses and outside taps cannot dismiss the dialog.
    dialogHolder.element?.setCancelable(false)


    val closeButton = dialogView.findViewById<ImageView>(R.id.crossdialog)

    DialogHelper.setClickAction(
        20, dialogHolder, closeButton
    )

    dialogHolder.element.show()
}
