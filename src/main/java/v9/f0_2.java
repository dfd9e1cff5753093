package v9;

/** v9.Dispatchers (kotlinx.coroutines.Dispatchers) under its short name: b is Dispatchers.IO. */
public final class f0_2 extends Dispatchers {
    private f0_2() {
    }
}
