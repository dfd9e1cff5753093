/*
 * Holds the views of three different layouts in one class. Each constructor fills the same
 * twenty-one final fields from its own list of views, then copies some of them into public alias
 * fields under the names that layout's code reads. The final fields use broad types because one
 * slot holds a different view class per constructor. Alias fields a constructor does not assign
 * stay null, so which fields are usable, and what their concrete classes are, depends on the
 * constructor that built the instance.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import pl.droidsonroids.gif.GifImageView;

public final class PanelBinding {

    /**
     * Every constructor sets these. For example, viewB holds a GifImageView from the first two
     * constructors and a LinearLayout from the third, and viewI holds an ImageView or a
     * FrameLayout, so cast only after knowing which constructor was used.
     */
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout layoutG;
    public final BannerBinding bannerA;
    public final BannerBinding bannerB;
    public final View viewB;
    public final ConstraintLayout layoutJ;
    public final ImageView imageC;
    public final View viewF;
    public final ConstraintLayout layoutN;
    public final TextView textH;
    public final TextView textL;
    public final TextView textQ;
    public final TextView textR;
    public final ConstraintLayout layoutP;
    public final FrameLayout frameK;
    public final View viewI;
    public final ImageView lottieView;
    /**
     * An ImageView from the first two constructors and a ShimmerBinding from the third, hence the
     * Object type.
     */
    public final Object innerBinding;
    public final TextView textS;
    public final View viewT;
    public final View viewU;
    /** The third constructor's views under the names the home screen reads them by (with native1, banner1, banner2 below). */
    public ConstraintLayout antitheft, bottomLayouts, dontTouch;
    public LinearLayout battery, clapsAlert, whistleAlert, wireless;
    public ImageView btnSettings;
    public TextView dontTouchSubtext;
    public FrameLayout native2;

    /**
     * The names the clap screen (second constructor), the whistle screen (first constructor) and
     * their listeners give the fields above. The third constructor leaves them null.
     */
    public ConstraintLayout rootView, main, mainLayout;
    public FrameLayout native1;
    public BannerBinding banner1, banner2;
    /**
     * Aliases only copy references at the end of a constructor; they are not final, so reassigning
     * one leaves the final field it came from unchanged, and the two then differ.
     */
    public View activateButton, startButton, infobutton, infoButton, flashActivateForClap,
            flashActivateForWhistle, flashlightSwitch, clapdetectiontoptext, whistleTopText, toolbarText;
    public ImageView backbutton, backButton, notificationActivateForClap, notificationActivateForWhistle,
            notificationSwitch;
    public TextView flashtext, flashText, texttovoicetext, taptoactivatetext, tapToActivateText,
            statusText, notification;

    public PanelBinding(ConstraintLayout rootLayout, GifImageView viewB, ImageView imageC, BannerBinding bannerA,
                         BannerBinding bannerB, ImageView viewF, ConstraintLayout layoutG, TextView textH,
                         ImageView viewI, ConstraintLayout layoutJ, FrameLayout frameK, TextView textL,
                         ImageView lottieView, ConstraintLayout layoutN, ImageView innerBinding,
                         ConstraintLayout layoutP, TextView textQ, TextView textR, TextView textS, TextView viewT, TextView viewU) {
        this.rootLayout = rootLayout;
        this.viewB = viewB;
        this.imageC = imageC;
        this.bannerA = bannerA;
        this.bannerB = bannerB;
        this.viewF = viewF;
        this.layoutG = layoutG;
        this.textH = textH;
        this.viewI = viewI;
        this.layoutJ = layoutJ;
        this.frameK = frameK;
        this.textL = textL;
        this.lottieView = lottieView;
        this.layoutN = layoutN;
        this.innerBinding = innerBinding;
        this.layoutP = layoutP;
        this.textQ = textQ;
        this.textR = textR;
        this.textS = textS;
        this.viewT = viewT;
        this.viewU = viewU;
        // Each alias points at the same view object as its final field; for example, rootView and
        // rootLayout are one view, and statusText and tapToActivateText both point at textQ here.
        rootView = this.rootLayout;
        mainLayout = this.layoutJ;
        native1 = this.frameK;
        banner1 = this.bannerA;
        banner2 = this.bannerB;
        activateButton = this.viewB;
        backButton = this.imageC;
        infoButton = this.viewI;
        notificationActivateForWhistle = this.lottieView;
        // Chained assignment: both names receive the same viewF view.
        flashActivateForWhistle = flashlightSwitch = this.viewF;
        whistleTopText = this.viewU;
        toolbarText = this.viewT;
        flashText = this.textH;
        tapToActivateText = statusText = this.textQ;
        notification = this.textL;
    }

    /**
     * The parameter names do not match the fields they fill, so go by the assignments:
     * lottieLayout goes to viewB, lottieView to imageC, imageC to viewF, rating to viewI,
     * badgeText to textQ, layoutP to lottieView, appiconleft to innerBinding and textR to layoutP.
     */
    public PanelBinding(ConstraintLayout rootLayout, GifImageView lottieLayout, ImageView lottieView,
                         BannerBinding bannerA, BannerBinding bannerB, TextView textH, ImageView
                                 imageC, ConstraintLayout layoutG, TextView textL, ImageView rating,
                         ConstraintLayout layoutJ, FrameLayout frameK, TextView badgeText,
                         ImageView layoutP, ConstraintLayout layoutN, ImageView appiconleft,
                         ConstraintLayout textR, TextView textS, TextView textT, TextView viewT,
                         TextView viewU) {
        this.rootLayout = rootLayout;
        this.viewB = lottieLayout;
        this.imageC = lottieView;
        this.bannerA = bannerA;
        this.bannerB = bannerB;
        this.textH = textH;
        this.viewF = imageC;
        this.layoutG = layoutG;
        this.textL = textL;
        this.viewI = rating;
        this.layoutJ = layoutJ;
        this.frameK = frameK;
        this.textQ = badgeText;
        this.lottieView = layoutP;
        this.layoutN = layoutN;
        this.innerBinding = appiconleft;
        this.layoutP = textR;
        this.textR = textS;
        this.textS = textT;
        this.viewT = viewT;
        this.viewU = viewU;
        rootView = this.rootLayout;
        main = this.layoutJ;
        native1 = this.frameK;
        banner1 = this.bannerA;
        banner2 = this.bannerB;
        activateButton = startButton = this.viewB;
        backbutton = this.imageC;
        infobutton = this.viewI;
        notificationActivateForClap = notificationSwitch = this.lottieView;
        flashActivateForClap = flashlightSwitch = this.viewF;
        clapdetectiontoptext = this.textH;
        flashtext = this.textL;
        texttovoicetext = this.textS;
        // Unlike the first constructor, statusText here points at textR and notification at textQ,
        // so the same alias name maps to a different final field depending on the constructor
        // used.
        taptoactivatetext = statusText = this.textR;
        notification = this.textQ;
    }

    /**
     * The parameters have this layout's concrete classes (LinearLayout rows, a
     * LottieAnimationView, a ShimmerBinding); they are stored in the broader final fields, then
     * exposed under the names set below.
     */
    public PanelBinding(ConstraintLayout rootLayout, ConstraintLayout layoutG, BannerBinding bannerA,
                         BannerBinding bannerB, LinearLayout viewB, ConstraintLayout layoutJ, ImageView imageC,
                         LinearLayout viewF, ConstraintLayout layoutN, TextView textH, TextView textL,
                         TextView textQ, TextView textR, ConstraintLayout layoutP, FrameLayout frameK,
                         FrameLayout viewI, LottieAnimationView lottieView, ShimmerBinding innerBinding,
                         TextView textS, LinearLayout viewT, LinearLayout viewU) {
        this.rootLayout = rootLayout;
        this.layoutG = layoutG;
        this.bannerA = bannerA;
        this.bannerB = bannerB;
        this.viewB = viewB;
        this.layoutJ = layoutJ;
        this.imageC = imageC;
        this.viewF = viewF;
        this.layoutN = layoutN;
        this.textH = textH;
        this.textL = textL;
        this.textQ = textQ;
        this.textR = textR;
        this.layoutP = layoutP;
        this.frameK = frameK;
        this.viewI = viewI;
        this.lottieView = lottieView;
        this.innerBinding = innerBinding;
        this.textS = textS;
        this.viewT = viewT;
        this.viewU = viewU;
        this.banner1 = bannerA;
        this.banner2 = bannerB;
        this.antitheft = layoutG;
        this.bottomLayouts = layoutJ;
        this.dontTouch = layoutN;
        this.battery = viewB;
        this.clapsAlert = viewF;
        this.whistleAlert = viewT;
        this.wireless = viewU;
        this.btnSettings = imageC;
        this.dontTouchSubtext = textH;
        this.native1 = frameK;
        this.native2 = viewI;
    }
}
