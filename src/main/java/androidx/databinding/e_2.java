package androidx.databinding;

import android.view.View;

/**
 * ViewDataBinding under the short names the app's bindings call: m() requests a rebind and
 * l(view, bindings, isRoot) collects the bound views into the array.
 */
public abstract class e_2 extends ViewDataBinding {
    protected e_2(View root) {
        super(null, root, 0);
    }

    protected void m() {
        requestRebind();
    }

    protected static void l(View root, Object[] bindings, boolean isRoot) {
        Object[] found = mapBindings(null, root, bindings.length, null, null);
        System.arraycopy(found, 0, bindings, 0, bindings.length);
    }
}
