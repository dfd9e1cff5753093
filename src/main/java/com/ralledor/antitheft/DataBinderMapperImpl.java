/*
 * Maps shimmer_layout, the one data-bound layout here, to its binding class for the androidx data
 * binding runtime. The runtime asks getLayoutId for the layout behind a view's tag and then asks
 * getDataBinder for the binding. layoutIds turns a layout resource id into the internal type
 * number that getDataBinder switches on. collectDependencies adds the base adapters mapper so its
 * layouts resolve too.
 */
package com.ralledor.antitheft;

import app.binding.ShimmerBindingImpl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralledor.findmyphone.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Internal type numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so
     * 0 means the layout is not one of this module's.
     */
    private static final int LAYOUT_SHIMMERLAYOUT = 1;
    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(R.layout.shimmer_layout, LAYOUT_SHIMMERLAYOUT);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: any layout id other than R.layout.shimmer_layout gives 0 here, and the method
        // returns null without looking at the view or its tag.
        int layoutType = layoutIds.get(layoutId);
        if (layoutType > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (layoutType == LAYOUT_SHIMMERLAYOUT) {
                // The tag must match exactly, so a view from another layout that is passed with
                // this layout id is rejected instead of bound.
                if (!"layout/shimmer_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for shimmer_layout is invalid. Received: " + tag);
                }
                return new ShimmerBindingImpl(view);
            }
        }
        return null;
    }

    /** No layout of this module has its root split over several views. */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        return "layout/shimmer_layout_0".equals(tag) ? R.layout.shimmer_layout : 0;
    }

    /** The layouts declare no variables; id 0 is the library's "_all". */
    @Override
    public final String convertBrIdToString(int id) {
        return id == 0 ? "_all" : null;
    }
}
