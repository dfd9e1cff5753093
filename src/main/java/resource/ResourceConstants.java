package resource;

/** ContextCompat's lock (a0.f_2.a) under the name AIAntiTheftActivity reads. */
public final class ResourceConstants {
    private ResourceConstants() {
    }

    public static final Object lock = a0.f_2.a;
}
