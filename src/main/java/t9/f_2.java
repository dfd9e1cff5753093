package t9;

import kotlin.text.StringsKt;

/** kotlin.text's String.toIntOrNull under the short name the app calls it by. */
public final class f_2 {
    private f_2() {
    }

    public static Integer c0(String text) {
        return StringsKt.toIntOrNull(text);
    }
}
