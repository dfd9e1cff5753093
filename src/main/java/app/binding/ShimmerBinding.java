package app.binding;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Base binding that keeps the ShimmerFrameLayout handed in by the subclass.
 */
public abstract class ShimmerBinding extends androidx.databinding.e_2 {
    public static final int NO_FLAGS = 0;
    public final ShimmerFrameLayout shimmerLayout;

    public ShimmerBinding(View view, ShimmerFrameLayout shimmerLayout) {
        super(view);
        this.shimmerLayout = shimmerLayout;
    }
}
