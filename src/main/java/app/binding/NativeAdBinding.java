/*
 * Holds the views of one screen in final fields, among them a GifImageView, two BannerBinding
 * blocks and a FrameLayout. Three constructors take the same twenty-five views in different
 * orders, and each assigns every argument to the field of the same name. So the object comes out
 * the same whichever constructor is used, and only the order callers pass the views in differs. No
 * constructor assigns the three non-final fields, so they stay null until set from outside.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import pl.droidsonroids.gif.GifImageView;

public final class NativeAdBinding {
    public final ConstraintLayout rootLayout;
    /**
     * A GifImageView from the pl.droidsonroids gif library, which extends ImageView.
     */
    public final GifImageView gifView;
    public final BannerBinding bannerTop;
    public final ImageView iconImage;
    public final BannerBinding bannerBottom;
    public final ImageView imageSix;
    public final ConstraintLayout layoutSix;
    public final ImageView imageSeven;
    public final ConstraintLayout layoutSeven;
    public final ImageView imageTop;
    public final TextView textTitle;
    public final ImageView imageUndi;
    /**
     * textOne, textUndiall and textThreader hold ConstraintLayouts, not TextViews, so code must
     * not cast them to TextView.
     */
    public final ConstraintLayout textOne;
    public final FrameLayout frameNative;
    public final TextView textBodyOne;
    public final ImageView imageTwo;
    public final ConstraintLayout sponsored;
    public final ImageView imageThree;
    public final ImageView imageFour;
    public final TextView textUndi;
    public final ConstraintLayout textUndiall;
    public final TextView textTooth;
    public final TextView textBodyTwo;
    public final ConstraintLayout textThreader;
    public final TextView textAction;
    /**
     * The motion and pocket cards and the caption under the start button of the Don't Touch
     * screen, which sets them after construction.
     */
    public ConstraintLayout layoutTwo;
    public ConstraintLayout layoutEight;
    public TextView textTwo;

    /**
     * Parameter order follows the field order except that iconImage comes before bannerTop; this
     * is the only constructor whose eighth parameter is an ImageView (imageSeven).
     */
    public NativeAdBinding(ConstraintLayout rootLayout, GifImageView gifView, ImageView iconImage, BannerBinding bannerTop, BannerBinding bannerBottom,
                            ImageView imageSix, ConstraintLayout layoutSix, ImageView imageSeven, ConstraintLayout layoutSeven, ImageView imageTop, TextView
                                    textTitle, ImageView imageUndi, ConstraintLayout textOne, FrameLayout frameNative, TextView textBodyOne, ImageView imageTwo,
                            ConstraintLayout sponsored, ImageView imageThree, ImageView imageFour, TextView textUndi, ConstraintLayout textUndiall, TextView textTooth,
                            TextView textBodyTwo, ConstraintLayout textThreader, TextView textAction) {
        this.rootLayout = rootLayout;
        this.gifView = gifView;
        this.iconImage = iconImage;
        this.bannerTop = bannerTop;
        this.bannerBottom = bannerBottom;
        this.imageSix = imageSix;
        this.layoutSix = layoutSix;
        this.imageSeven = imageSeven;
        this.layoutSeven = layoutSeven;
        this.imageTop = imageTop;
        this.textTitle = textTitle;
        this.imageUndi = imageUndi;
        this.textOne = textOne;
        this.frameNative = frameNative;
        this.textBodyOne = textBodyOne;
        this.imageTwo = imageTwo;
        this.sponsored = sponsored;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.textUndi = textUndi;
        this.textUndiall = textUndiall;
        this.textTooth = textTooth;
        this.textBodyTwo = textBodyTwo;
        this.textThreader = textThreader;
        this.textAction = textAction;
    }

    /**
     * The first seven parameter types are the same in all three constructors, so with typed
     * arguments the later ones pick the overload: an ImageView eighth selects the first
     * constructor, while a TextView eighth with an ImageView tenth (imageTop) selects this one.
     * Here textTitle moves up to eighth and frameNative comes after sponsored.
     */
    public NativeAdBinding(ConstraintLayout rootLayout, GifImageView gifView, ImageView iconImage, BannerBinding bannerTop, BannerBinding bannerBottom,
                            ImageView imageSix, ConstraintLayout layoutSix, TextView textTitle, ImageView imageSeven, ImageView imageTop, ConstraintLayout
                                    layoutSeven, ImageView imageUndi, ConstraintLayout textOne, ImageView imageTwo, TextView textBodyOne, ImageView imageThree,
                            ConstraintLayout sponsored, FrameLayout frameNative, TextView textUndi, ImageView imageFour, ConstraintLayout textUndiall, TextView
                                    textTooth, ConstraintLayout textThreader, TextView textBodyTwo, TextView textAction) {
        this.rootLayout = rootLayout;
        this.gifView = gifView;
        this.iconImage = iconImage;
        this.bannerTop = bannerTop;
        this.bannerBottom = bannerBottom;
        this.imageSix = imageSix;
        this.layoutSix = layoutSix;
        this.textTitle = textTitle;
        this.imageSeven = imageSeven;
        this.imageTop = imageTop;
        this.layoutSeven = layoutSeven;
        this.imageUndi = imageUndi;
        this.textOne = textOne;
        this.imageTwo = imageTwo;
        this.textBodyOne = textBodyOne;
        this.imageThree = imageThree;
        this.sponsored = sponsored;
        this.frameNative = frameNative;
        this.textUndi = textUndi;
        this.imageFour = imageFour;
        this.textUndiall = textUndiall;
        this.textTooth = textTooth;
        this.textThreader = textThreader;
        this.textBodyTwo = textBodyTwo;
        this.textAction = textAction;
    }

    /**
     * Its tenth parameter is a ConstraintLayout (layoutSeven), which sets it apart from the second
     * constructor; textBodyOne sits twelfth and frameNative sixteenth.
     */
    public NativeAdBinding(ConstraintLayout rootLayout, GifImageView gifView, ImageView iconImage, BannerBinding bannerTop, BannerBinding bannerBottom,
                            ImageView imageSix, ConstraintLayout layoutSix, TextView textTitle, ImageView imageSeven, ConstraintLayout layoutSeven, ImageView
                                    imageTop, TextView textBodyOne, ImageView imageUndi, ConstraintLayout textOne, ImageView imageTwo, FrameLayout frameNative,
                            TextView textUndi, ImageView imageThree, ConstraintLayout sponsored, ImageView imageFour, ConstraintLayout textUndiall, TextView textTooth,
                            TextView textBodyTwo, ConstraintLayout textThreader, TextView textAction) {
        this.rootLayout = rootLayout;
        this.gifView = gifView;
        this.iconImage = iconImage;
        this.bannerTop = bannerTop;
        this.bannerBottom = bannerBottom;
        this.imageSix = imageSix;
        this.layoutSix = layoutSix;
        this.textTitle = textTitle;
        this.imageSeven = imageSeven;
        this.layoutSeven = layoutSeven;
        this.imageTop = imageTop;
        this.textBodyOne = textBodyOne;
        this.imageUndi = imageUndi;
        this.textOne = textOne;
        this.imageTwo = imageTwo;
        this.frameNative = frameNative;
        this.textUndi = textUndi;
        this.imageThree = imageThree;
        this.sponsored = sponsored;
        this.imageFour = imageFour;
        this.textUndiall = textUndiall;
        this.textTooth = textTooth;
        this.textBodyTwo = textBodyTwo;
        this.textThreader = textThreader;
        this.textAction = textAction;
    }
}
