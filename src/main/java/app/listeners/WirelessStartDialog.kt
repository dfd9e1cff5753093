/*
 * Waits half a second, then inflates services_start into a rounded-corner AlertDialog, shows it,
 * and passes the Ref.ObjectRef holder and close image to DialogHelper with action code 26.
 */
package app.listeners

import android.app.Dialog
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import app.helpers.DialogHelper
import com.ralledor.antitheft.Activities.WirelessActivity
import com.ralledor.findmyphone.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

/**
 * Shows the wireless start dialog after a delay of 500 milliseconds.
 */
suspend fun WirelessActivity.showWirelessStartDialog() {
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

    // No setCancelable(false) follows, so this dialog keeps its default cancelable behaviour,
    // unlike the pocket start dialog.
    dialogHolder.element?.show()

    val closeButton = dialogView.findViewById<ImageView>(R.id.crossdialog)

    DialogHelper.setClickAction(
        26, dialogHolder, closeButton
    )

    dialogHolder.element.show()
}
