package app.listeners

import android.view.LayoutInflater
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import app.helpers.DialogHelper
import bindings.DetectionScreenBinding
import com.ralledor.antitheft.Activities.BatteryDetectionActivity
import com.ralledor.findmyphone.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

/**
 * The battery screen's main button is disabled on each tap; it is enabled again after 1 second.
 */
suspend fun enableBatteryButtonAfterDelay(binding: DetectionScreenBinding) {
    delay(1000)
    binding.gifView.isEnabled = true
}

/**
 * Shows the battery start dialog after 500 milliseconds, as the wireless screen does. closeCode is
 * the CloseDialogClickListener code of its cross.
 */
suspend fun BatteryDetectionActivity.showBatteryStartDialog(closeCode: Int) {
    delay(500)

    val dialogHolder = Ref.ObjectRef<AlertDialog>()
    val dialogView = LayoutInflater.from(this).inflate(R.layout.services_start, null)
    dialogHolder.element = AlertDialog.Builder(this, R.style.RoundedCornersDialog).apply {
        setView(dialogView)
    }.create()
    dialogHolder.element.show()

    val closeButton = dialogView.findViewById<ImageView>(R.id.crossdialog)
    DialogHelper.setClickAction(closeCode, dialogHolder, closeButton)
}
