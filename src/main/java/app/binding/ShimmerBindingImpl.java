/*
 * Binds the shimmer layout: it takes the ShimmerFrameLayout from slot 0 of the mapped views and
 * tags the root view with itself. pendingFlags, guarded by the instance lock, records whether a
 * rebind is due. invalidateAll sets it and asks for a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is non-zero.
 */
package app.binding;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ralledor.findmyphone.R;

public final class ShimmerBindingImpl extends ShimmerBinding {

    public long pendingFlags = -1;

    public ShimmerBindingImpl(View view) {
        super(view, (ShimmerFrameLayout) mapBindings(view)[0]);
        this.shimmerLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // pendingFlags starts at -1 and is set to 1 under the instance lock before
        // requestRebind() runs.
        synchronized (this) {
            this.pendingFlags = 1L;
        }
        requestRebind();
    }

    private static Object[] mapBindings(View view) {
        // Maps a single binding slot, so the array has one element, the shimmer layout.
        return mapBindings(null, view, 1, null, null);
    }

    /** The layout has no variables or expressions: binding only clears the pending flags. */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            pendingFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so a change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
