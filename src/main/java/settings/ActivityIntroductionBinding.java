/*
 * Holds the views of the introduction screen so callers reach each one as a field instead of
 * looking it up; the constructor only stores what it is given, so every field is whatever the
 * caller passed, null included.
 */
package settings;

import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import app.binding.BannerBinding;

/** View binding of activity_introduction (IntroductionActivity). */
public final class ActivityIntroductionBinding {
    public final ConstraintLayout root;
    /**
     * bannerTop and bannerBottom share one binding type, so each is its own separate instance of
     * it.
     */
    public final BannerBinding bannerTop;
    public final BannerBinding bannerBottom;
    public final LinearLayout dotsLayout;
    public final ConstraintLayout dotsContainer;
    public final LinearLayout nextButton;
    public final ViewPager viewPager;

    public ActivityIntroductionBinding(ConstraintLayout root, BannerBinding bannerTop, BannerBinding bannerBottom, LinearLayout dotsLayout,
                           ConstraintLayout dotsContainer, LinearLayout nextButton, ViewPager viewPager) {
        this.root = root;
        this.bannerTop = bannerTop;
        this.bannerBottom = bannerBottom;
        this.dotsLayout = dotsLayout;
        this.dotsContainer = dotsContainer;
        this.nextButton = nextButton;
        this.viewPager = viewPager;
    }
}
