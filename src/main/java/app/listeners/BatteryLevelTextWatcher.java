/*
 * Validates a battery level field after every edit and warns with a toast when the text is not a
 * whole number in range. rangeType 0 checks 1 to 40 with the valuemustbe message; any other value
 * checks 1 to 100 with the valuetwo message. The watcher only warns and moves the cursor: the text
 * stays as typed, and saving happens in BatteryActivateClickListener.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import com.ralledor.antitheft.Activities.BatteryDetectionActivity;
import com.ralledor.findmyphone.R;
import androidx.appcompat.app.AppCompatActivity;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

public final class BatteryLevelTextWatcher implements TextWatcher {
    public final int rangeType;
    public final BatteryDetectionActivity activity;
    public final EditText input;

    public BatteryLevelTextWatcher(BatteryDetectionActivity activity, EditText text, int rangeType) {
        this.rangeType = rangeType;
        this.activity = activity;
        this.input = text;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        boolean inRange = false;
        EditText input = this.input;

        switch (this.rangeType) {
            case 0:
                AppCompatActivity activity = this.activity;

                // min range 1 — max range 40
                Integer value = StringsKt.toIntOrNull(String.valueOf(s));

                // toIntOrNull yields null for empty text or non-digits, so clearing the field also
                // shows the toast. Example: "0" and "41" fail, "40" passes.
                boolean isValidValue = false;
                if (value != null) {
                    IntProgression range = new IntRange(1, 40);
                    int intValue = value.intValue();

                    boolean contains = 1 <= intValue && intValue <= range.getLast();
                    if (contains) {
                        inRange = true;
                    }
                    isValidValue = inRange;
                }

                if (isValidValue)
                    return;

                // The toast fires on each invalid edit. Typing "45" warns only at "45", because
                // "4" alone is in range.
                Toast.makeText(activity, activity.getResources().getString(R.string.valuemustbe), Toast.LENGTH_SHORT).show();
                // Puts the cursor back at the end of the current text.
                input.setSelection(input.getText().length());
                return;

            default:
                AppCompatActivity activity2 = this.activity;

                // min range 1 — max range 100
                Integer value2 = StringsKt.toIntOrNull(String.valueOf(s));

                // Example: "100" passes, while "101" and "-5" fail.
                boolean isValidValue2 = false;
                if (value2 != null) {
                    IntProgression range2 = new IntRange(1, 100);
                    int intValue2 = value2.intValue();

                    boolean contains2 = 1 <= intValue2 && intValue2 <= range2.getLast();
                    if (contains2) {
                        isValidValue2 = true;
                    }
                }

                if (isValidValue2)
                    return;

                Toast.makeText(activity2, activity2.getResources().getString(R.string.valuetwo), Toast.LENGTH_SHORT).show();
                input.setSelection(input.getText().length());
                return;
        }
    }

    /**
     * Only afterTextChanged does work; TextWatcher requires the other two callbacks, and they are
     * empty.
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
