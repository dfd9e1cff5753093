/*
 * Limits an EditText to whole numbers by checking the text each edit would produce: type 0 allows
 * 1 to 100 and any other type allows 1 to 40.
 */
package app.listeners;

import android.text.InputFilter;
import android.text.Spanned;

public final class InputRangeFilter implements InputFilter {
    public final int rangeType;

    public InputRangeFilter(int rangeType) {
        this.rangeType = rangeType;
    }

    // Returning null keeps the edit; returning "" rejects it.
    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int type = this.rangeType;
        String accepted = null;
        switch (type) {
            case 0:
                try {
                    // The candidate is the old text with dest[dstart, dend) replaced by the new
                    // input. For example, "4" with "5" typed at the end gives 45, which type 0
                    // keeps and type 1 drops. Empty text, non-digits and numbers too big for an
                    // int throw and are dropped.
                    int value = Integer.parseInt("" + dest.subSequence(0, dstart) + source.subSequence(start, end) + dest.subSequence(dend, dest.length()));
                    if (1 <= value && value < 101) {
                        return accepted;
                    }
                } catch (NumberFormatException unused) {
                }
                // For a pure deletion the source is already empty, so returning "" still lets the
                // deletion through, and a field can be cleared to empty.
                return "";
            default:
                try {
                    int value = Integer.parseInt("" + dest.subSequence(0, dstart) + source.subSequence(start, end) + dest.subSequence(dend, dest.length()));
                    if (1 <= value && value < 41) {
                        return accepted;
                    }
                } catch (NumberFormatException unused2) {
                }
                return "";
        }
    }
}
