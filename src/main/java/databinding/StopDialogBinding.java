package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Views of the stop_ai_service dialog: the cross closes it, the start button confirms the stop.
 */
public final class StopDialogBinding {
    public final View root;
    public final View closeView;
    public final View confirmButton;

    public StopDialogBinding(CardView root, ImageView crossdialog, TextView maintext, TextView maintext2, Button startai, Button startbutton, ImageView topimage) {
        this.root = root;
        this.closeView = crossdialog;
        this.confirmButton = startbutton;
    }
}
