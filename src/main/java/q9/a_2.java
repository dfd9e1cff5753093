package q9;

/** An int progression's bounds (kotlin.ranges.IntProgression's first and last) as the app reads them. */
public class a_2 {
    public final int x;
    public final int y;

    public a_2(int first, int last) {
        this.x = first;
        this.y = last;
    }
}
