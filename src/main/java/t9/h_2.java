package t9;

/** Kotlin's CharSequence.contains under the short name the app calls it by. */
public final class h_2 {
    private h_2() {
    }

    public static boolean d0(CharSequence text, CharSequence other) {
        return text.toString().contains(other);
    }
}
