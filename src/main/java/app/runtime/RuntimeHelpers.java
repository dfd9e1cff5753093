package app.runtime;

import kotlin.jvm.internal.Intrinsics;

/**
 * The Kotlin runtime's null checks under the name the clap screen's listeners call them by; each
 * hands on to kotlin.jvm.internal.Intrinsics.
 */
public final class RuntimeHelpers {
    private RuntimeHelpers() {
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
