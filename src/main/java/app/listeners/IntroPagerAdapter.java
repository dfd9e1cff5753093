/*
 * Supplies the introduction pager with one page per layout resource in the activity's layouts
 * array. Each page is inflated into the container when the pager asks for it and removed when the
 * page is dropped.
 */
package app.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.ralledor.antitheft.Activities.IntroductionActivity;
import kotlin.jvm.internal.Intrinsics;

public final class IntroPagerAdapter extends PagerAdapter {
    public final IntroductionActivity activity;

    public IntroPagerAdapter(IntroductionActivity introductionActivity) {
        this.activity = introductionActivity;
    }

    @Override
    public final int getCount() {
        int[] layouts = this.activity.layouts;
        // Reading the count before layouts is assigned throws the uninitialized-property exception
        // rather than returning zero.
        if (layouts == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layouts");
            throw null;
        }
        return layouts.length;
    }

    /** Inflates the slide layout of that position into the pager. */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(activity).inflate(activity.layouts[position], container, false);
        // The inflated view is both added to the container and returned as the page key.
        // isViewFromObject compares that key by identity, and destroyItem casts it back to a View
        // to remove it.
        container.addView(page);
        return page;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
