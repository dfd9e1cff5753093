package n9;

import kotlin.jvm.internal.Lambda;

/** kotlin.jvm.internal.Lambda (a Kotlin lambda's base class with its arity) under the app's name. */
public abstract class g_2 extends Lambda {
    public g_2(int arity) {
        super(arity);
    }
}
