// Stand-in for the data binding runtime (androidx.databinding:databinding-runtime / -adapters, not
// served by any registry). Only the members the app and its generated-style bindings call.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

/** Base of a layout's binding: holds the root and runs the pending bindings on the main thread. */
public abstract class ViewDataBinding implements ViewBinding {
    /** Tag key used when the app ships no id named dataBinding (the library's R.id.dataBinding). */
    private static final int FALLBACK_BINDING_TAG = 0x7f5d0b1d;
    private static final String BINDING_TAG_PREFIX = "binding_";

    protected final DataBindingComponent mBindingComponent;
    private final View mRoot;
    private final int localFieldCount;
    private boolean mPendingRebind;
    private final Runnable mRebindRunnable = () -> {
        synchronized (this) {
            mPendingRebind = false;
        }
        executePendingBindings();
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.mBindingComponent = (DataBindingComponent) bindingComponent;
        this.mRoot = root;
        this.localFieldCount = localFieldCount;
    }

    @Override
    public View getRoot() {
        return mRoot;
    }

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    public abstract boolean setVariable(int variableId, Object value);

    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /** Schedules executePendingBindings once on the main thread. */
    protected void requestRebind() {
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        new Handler(Looper.getMainLooper()).post(mRebindRunnable);
    }

    /** The key under which a root keeps its binding: the resource id named dataBinding. */
    private static int bindingTag(View view) {
        int id = view.getResources().getIdentifier("dataBinding", "id", view.getContext().getPackageName());
        return id != 0 ? id : FALLBACK_BINDING_TAG;
    }

    protected void setRootTag(View view) {
        view.setTag(bindingTag(view), this);
    }

    static ViewDataBinding getBinding(View view) {
        Object binding = view != null ? view.getTag(bindingTag(view)) : null;
        return binding instanceof ViewDataBinding ? (ViewDataBinding) binding : null;
    }

    /**
     * Collects the bound views of a layout into an array of numBindings slots: a root tagged
     * "layout/..." at 0, views tagged "binding_N" at N, and views whose id viewsWithIds maps to a slot.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        Object tag = view.getTag();
        boolean placed = false;
        if (tag instanceof String) {
            String text = (String) tag;
            if (isRoot && text.startsWith("layout")) {
                placeAt(bindings, 0, view);
                placed = true;
            } else if (text.startsWith(BINDING_TAG_PREFIX)) {
                try {
                    placeAt(bindings, Integer.parseInt(text.substring(BINDING_TAG_PREFIX.length())), view);
                    placed = true;
                } catch (NumberFormatException ignored) {
                    // not a binding index
                }
            }
        }
        if (!placed && viewsWithIds != null && view.getId() > 0) {
            int index = viewsWithIds.get(view.getId(), -1);
            if (index >= 0) {
                placeAt(bindings, index, view);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    private static void placeAt(Object[] bindings, int index, View view) {
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
    }

    /** Layouts included in a binding layout; this stand-in keeps only their description. */
    protected static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
