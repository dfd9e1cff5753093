package app.listeners

import android.view.LayoutInflater
import android.widget.ImageView
import base.AppDialog
import app.helpers.DialogHelper
import app.internal.DialogHolder
import com.google.android.gms.internal.ads.to0
import com.ralledor.antitheft.Activities.DontTouchActivity
import com.ralledor.findmyphone.R
import kotlinx.coroutines.delay

/**
 * Shows the "Do Not Touch" start dialog once pocket detection has started.
 */
suspend fun DontTouchActivity.showPocketStartDialog() {
    // If the calling scope is cancelled during this wait, no dialog appears.
    delay(500)

    val dialogHolder = DialogHolder()
    val dialogView = LayoutInflater.from(this).inflate(
        R.layout.services_start, null
    )

    dialogHolder.dialog = to0(
        this, R.style.RoundedCornersDialog
    ).apply {
        p(dialogView)
    }.k()

    dialogHolder.dialog?.show()
    // Not cancellable: only the close button, set up with code 20 instead of 21, dismisses it.
    dialogHolder.dialog?.setCancelable(false)


    val closeButton = dialogView.findViewById<ImageView>(R.id.crossdialog)

    DialogHelper.setupCloseButton(
        20, dialogHolder, closeButton
    )

    (dialogHolder.dialog as AppDialog).show()
}
