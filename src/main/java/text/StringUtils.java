package text;

/** Kotlin's CharSequence.contains under the name the app calls it by. */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean contains(CharSequence text, CharSequence other) {
        return text.toString().contains(other);
    }
}
