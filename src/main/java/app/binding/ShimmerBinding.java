/*
 * Abstract data-binding base for a layout whose one bound view is a ShimmerFrameLayout, supplied
 * by the subclass and kept final.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerBinding extends ViewDataBinding {
    public static final int NO_FLAGS = 0;
    public final ShimmerFrameLayout shimmerLayout;

    public ShimmerBinding(View view, ShimmerFrameLayout shimmerLayout) {
        super(null, view, 0);
        this.shimmerLayout = shimmerLayout;
    }
}
