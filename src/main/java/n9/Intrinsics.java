package n9;

/** n9.f_2 (the Kotlin runtime's null checks and coroutine launch) under the name its callers use. */
public final class Intrinsics extends n9.f_2 {
    private Intrinsics() {
    }
}
