package app.selvora

import android.app.Activity
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import com.ralledor.findmyphone.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Half a second after detection starts, confirms it with the non-cancelable services_start dialog,
 * closed by its cross. The clap and whistle screens both use it.
 */
class DetectionStartDialogBlock(private val activity: Activity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(500)
        val view = LayoutInflater.from(activity).inflate(R.layout.services_start, null)
        val dialog = AlertDialog.Builder(activity, R.style.RoundedCornersDialog).setView(view).create()
        dialog.show()
        dialog.setCancelable(false)
        view.findViewById<ImageView>(R.id.crossdialog)?.setOnClickListener { dialog.dismiss() }
    }
}
