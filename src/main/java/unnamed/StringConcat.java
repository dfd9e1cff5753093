package unnamed;

/** Joins a prefix and the built text. */
public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(String prefix, StringBuilder builder) {
        return prefix + builder;
    }
}
