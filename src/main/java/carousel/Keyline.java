package carousel;

/**
 * One keyline of a carousel: its offset along the scroll axis and the mask (0 to 1) that items
 * get there.
 */
public final class Keyline {
    public final float locOffset;
    public final float mask;

    public Keyline(float locOffset, float mask) {
        this.locOffset = locOffset;
        this.mask = mask;
    }
}
