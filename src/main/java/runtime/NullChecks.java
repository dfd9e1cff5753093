package runtime;

/** n9.f_2 (the Kotlin runtime's null checks and coroutine launch) under the name its callers use. */
public final class NullChecks extends n9.f_2 {
    private NullChecks() {
    }
}
