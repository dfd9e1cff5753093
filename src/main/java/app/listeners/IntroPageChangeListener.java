/*
 * Updates the introduction screen when the pager settles on a page. The activity redraws its dot
 * indicator for the new position, and the next button's background is set to the onboardingbtn
 * drawable. The scroll callbacks do nothing.
 */
package app.listeners;

import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.ralledor.antitheft.Activities.IntroductionActivity;
import com.ralledor.findmyphone.R;
import kotlin.jvm.internal.Intrinsics;

public final class IntroPageChangeListener implements ViewPager.OnPageChangeListener {
    public final IntroductionActivity activity;

    public IntroPageChangeListener(IntroductionActivity introductionActivity) {
        this.activity = introductionActivity;
    }

    @Override
    public void onPageSelected(int position) {
        this.activity.updateDots(position);
        int[] layouts = this.activity.layouts;
        // If layouts is still unassigned, the access exception is thrown after the dots update but
        // before the background is set.
        if (layouts == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layouts");
            throw null;
        }
        ((LinearLayout) this.activity.getBinding().nextButton).setBackground(this.activity.getResources().getDrawable(R.drawable.onboardingbtn));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
