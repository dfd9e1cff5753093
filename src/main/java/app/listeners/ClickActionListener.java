package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.ralledor.antitheft.Activities.AIAntiTheftActivity;
import com.ralledor.antitheft.Activities.BatteryDetectionActivity;
import com.ralledor.antitheft.Activities.ClapsandWhistle.SelvoRaActivity;
import com.ralledor.antitheft.Activities.ClapsandWhistle.WhistleActivity;
import com.ralledor.antitheft.Activities.DontTouchActivity;
import com.ralledor.antitheft.Activities.ExitActivity;
import com.ralledor.antitheft.Activities.WirelessActivity;
import com.ralledor.antitheft.MainActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Click handler whose work is chosen by actionId. Every branch, including the default, ends with
 * the same two calls on dialogHolder, so the id only changes which activity's static field is read
 * first.
 */
public final class ClickActionListener implements View.OnClickListener {
    /**
     * Selects the switch branch. Ids 0 through 27 are listed, and any other value, negative or
     * larger, falls to the default branch with the same effect.
     */
    public final int actionId;
    /**
     * Its element is cast to Dialog on every click, so it must hold a Dialog by then or
     * the click throws ClassCastException.
     */
    public final Ref.ObjectRef dialogHolder;

    public ClickActionListener(int actionId, Ref.ObjectRef dialogHolder) {
        this.actionId = actionId;
        this.dialogHolder = dialogHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Both fields are final and copied once per click, so a given instance always runs the
        // same branch.
        int actionId = this.actionId;
        Ref.ObjectRef dialogHolder = this.dialogHolder;
        // Ids fall into ranges by the activity whose static field is read: 0–1
        // AIAntiTheftActivity, 2–7 BatteryDetectionActivity, 8–11 SelvoRaActivity, 12–15
        // WhistleActivity, 16–21 DontTouchActivity, 22 ExitActivity, 23–26 WirelessActivity, 27
        // and default MainActivity.
        switch (actionId) {
            case 0:
                int defaultIndex = AIAntiTheftActivity.defaultIndex;
                // Each branch hands the holder to checkNotNullParameter first and only then reads and
                // casts its element.
                Intrinsics.checkNotNullParameter(dialogHolder, "$alertDialog");
                ((Dialog) dialogHolder.element).dismiss();
                return;
            case 1:
                int defaultIndex2 = AIAntiTheftActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(dialogHolder, "$alertDialog");
                ((Dialog) dialogHolder.element).dismiss();
                return;
            case 2:
                int batteryNone = BatteryDetectionActivity.NONE;
                Intrinsics.checkNotNullParameter(dialogHolder, "$alertDialog");
                ((Dialog) dialogHolder.element).dismiss();
                return;
            case 3:
                int batteryNone2 = BatteryDetectionActivity.NONE;
                Intrinsics.checkNotNullParameter(dialogHolder, "$alertDialog");
                ((Dialog) dialogHolder.element).dismiss();
                return;
            case 4:
                int batteryNone3 = BatteryDetectionActivity.NONE;
                Intrinsics.checkNotNullParameter(dialogHolder, "$alertDialog");
                ((Dialog) dialogHolder.element).dismiss();
                return;
            case 5:
                int batteryNone4 = BatteryDetectionActivity.NONE;
                Intrinsics.checkNotNullParameter(dialogHolder, "$alertDialog");
                ((Dialog) dialogHolder.element).dismiss();
                return;
            case 6:
                int batteryNone5 = BatteryDetectionActivity.NONE;
                Intrinsics.checkNotNullParameter(dialogHolder, "$alertDialog");
                ((Dialog) dialogHolder.element).dismiss();
                return;
            case 7:
                int batteryNone6 = BatteryDetectionActivity.NONE;
                Intrinsics.checkNotNullParameter(dialogHolder, "$alertDialog");
                ((Dialog) dialogHolder.element).dismiss();
                return;
            case 8:
                int clapsNoFlags = SelvoRaActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(dialogHolder, "$alertDialog");
                ((Dialog) dialogHolder.element).dismiss();
                return;
            case 9:
                int clapsNoFlags2 = SelvoRaActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(dialogHolder, "$alertDialog");
                ((Dialog) dialogHolder.element).dismiss();
                return;
            case 10:
                int clapsNoFlags3 = SelvoRaActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(dialogHolder, "$alertDialog");
                ((Dialog) dialogHolder.element).dismiss();
                return;
            case 11:
                int clapsNoFlags4 = SelvoRaActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(dialogHolder, "$alertDialog");
                ((Dialog) dialogHolder.element).dismiss();
                return;
            case 12:
                int whistleDefaultFlag = WhistleActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(dialogHolder, "$alertDialog");
                ((Dialog) dialogHolder.element).dismiss();
                return;
            case 13:
                int whistleDefaultFlag2 = WhistleActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(dialogHolder, "$alertDialog");
                ((Dialog) dialogHolder.element).dismiss();
                return;
            case 14:
                int whistleDefaultFlag3 = WhistleActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(dialogHolder, "$alertDialog");
                ((Dialog) dialogHolder.element).dismiss();
                return;
            case 15:
                int whistleDefaultFlag4 = WhistleActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(dialogHolder, "$alertDialog");
                ((Dialog) dialogHolder.element).dismiss();
                return;
            case 16:
                int dontTouchDefaultFlag = DontTouchActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(dialogHolder, "$alertDialog");
                ((Dialog) dialogHolder.element).dismiss();
                return;
            case 17:
                int dontTouchDefaultFlag2 = DontTouchActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(dialogHolder, "$alertDialog");
                ((Dialog) dialogHolder.element).dismiss();
                return;
            case 18:
                int dontTouchDefaultFlag3 = DontTouchActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(dialogHolder, "$alertDialog");
                ((Dialog) dialogHolder.element).dismiss();
                return;
            case 19:
                int dontTouchDefaultFlag4 = DontTouchActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(dialogHolder, "$alertDialog");
                ((Dialog) dialogHolder.element).dismiss();
                return;
            case 20:
                int dontTouchDefaultFlag5 = DontTouchActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(dialogHolder, "$alertDialog");
                ((Dialog) dialogHolder.element).dismiss();
                return;
            case 21:
                int dontTouchDefaultFlag6 = DontTouchActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(dialogHolder, "$alertDialog");
                ((Dialog) dialogHolder.element).dismiss();
                return;
            case 22:
                int exitDefaultValue = ExitActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(dialogHolder, "$alertDialog");
                ((Dialog) dialogHolder.element).dismiss();
                return;
            case 23:
                int wirelessIdleState = WirelessActivity.IDLE_STATE;
                Intrinsics.checkNotNullParameter(dialogHolder, "$alertDialog");
                ((Dialog) dialogHolder.element).dismiss();
                return;
            case 24:
                int wirelessIdleState2 = WirelessActivity.IDLE_STATE;
                Intrinsics.checkNotNullParameter(dialogHolder, "$alertDialog");
                ((Dialog) dialogHolder.element).dismiss();
                return;
            case 25:
                int wirelessIdleState3 = WirelessActivity.IDLE_STATE;
                Intrinsics.checkNotNullParameter(dialogHolder, "$alertDialog");
                ((Dialog) dialogHolder.element).dismiss();
                return;
            case 26:
                int wirelessIdleState4 = WirelessActivity.IDLE_STATE;
                Intrinsics.checkNotNullParameter(dialogHolder, "$alertDialog");
                ((Dialog) dialogHolder.element).dismiss();
                return;
            case 27:
                int mainDefaultFlag = MainActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(dialogHolder, "$alertDialog");
                ((Dialog) dialogHolder.element).dismiss();
                return;
            // Default also covers any id outside 0–27, so an unexpected id still runs the same two
            // calls instead of doing nothing.
            default:
                int mainDefaultFlag2 = MainActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(dialogHolder, "$alertDialog");
                ((Dialog) dialogHolder.element).dismiss();
                return;
        }
    }
}
