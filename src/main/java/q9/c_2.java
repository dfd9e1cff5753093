package q9;

/** The closed int range first..last (kotlin.ranges.IntRange). */
public final class c_2 extends a_2 {
    public c_2(int first, int last) {
        super(first, last);
    }
}
