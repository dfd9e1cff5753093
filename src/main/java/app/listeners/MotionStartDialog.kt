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
 * Shows the "Do Not Touch" start dialog once motion detection has started.
 *
 * The dialog is shown after a delay of 500 milliseconds and cannot be cancelled.
 */
suspend fun DontTouchActivity.showMotionStartDialog() {
    // The delay suspends without blocking the main thread. If the calling scope is cancelled
    // during the wait, the dialog is never shown.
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
    // Set after show(), this makes back presses and outside touches ignored, so the close button
    // is the only way out.
    dialogHolder.element?.setCancelable(false)


    val closeButton = dialogView.findViewById<ImageView>(R.id.crossdialog)

    DialogHelper.setClickAction(
        21, dialogHolder, closeButton
    )

    dialogHolder.element.show()

}
