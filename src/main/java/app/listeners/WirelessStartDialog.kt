package app.listeners

import android.view.LayoutInflater
import android.widget.ImageView
import base.AppDialog
import app.helpers.DialogHelper
import app.internal.DialogHolder
import com.google.android.gms.internal.ads.to0
import com.ralledor.antitheft.Activities.WirelessActivity
import com.ralledor.findmyphone.R
import kotlinx.coroutines.delay

/**
 * Shows the wireless start dialog after a delay of 500 milliseconds.
 */
suspend fun WirelessActivity.showWirelessStartDialog() {
    // The dialog is shown only if the calling scope survives the 500 ms wait.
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

    // setCancelable(false) is never called, so unlike the Do Not Touch dialogs, back or an outside
    // touch can dismiss this one.
    dialogHolder.dialog?.show()

    val closeButton = dialogView.findViewById<ImageView>(R.id.crossdialog)

    DialogHelper.setupCloseButton(
        26, dialogHolder, closeButton
    )

    (dialogHolder.dialog as AppDialog).show()
}
