package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the views of one content layout, including two BannerBinding sections. All fields are
 * final.
 */
public final class ContentBinding {
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout layoutB;
    public final TextView titleText;
    public final ImageView iconImage;
    public final ConstraintLayout layoutH;
    public final ConstraintLayout layoutJ;
    public final BannerBinding banner1;
    public final TextView textI;
    public final BannerBinding banner2;
    public final ConstraintLayout layoutL;
    public final FrameLayout frameK;
    public final TextView textU;
    public final ConstraintLayout layoutQ;
    public final TextView textR;
    public final TextView textP;
    public final ConstraintLayout layoutO;
    public final ConstraintLayout layoutM;
    public final TextView textS;
    public final TextView textN;
    public final FrameLayout frameG;
    public final ImageView imageT;
    /** The views under the names the settings screen reads them by. */
    public final ConstraintLayout root, mainLayout, premiumLayout, languageLayout, shareApp, policyLayout, alarmLayout, rateLayout;
    public final TextView textSettings, vibrateText, languageText, shareText, privacyText, rateUsText;
    public final FrameLayout native1;
    public final ImageView vibrateCheck, vibratorIcon;

    /**
     * Parameters come in a different order from the field declarations, for example the banners
     * come before layoutH, and each is assigned by name. Several neighbours share the TextView or
     * ConstraintLayout type, so a swapped argument compiles without complaint.
     */
    public ContentBinding(ConstraintLayout rootLayout, ConstraintLayout layoutB, TextView titleText, ImageView iconImage,
                           BannerBinding banner1, BannerBinding banner2, FrameLayout frameG, ConstraintLayout layoutH,
                           TextView textI, ConstraintLayout layoutJ, FrameLayout frameK, ConstraintLayout layoutL,
                           ConstraintLayout layoutM, TextView textN, ConstraintLayout layoutO, TextView textP,
                           ConstraintLayout layoutQ, TextView textR, TextView textS, ImageView imageT, TextView textU) {
        this.rootLayout = rootLayout;
        this.layoutB = layoutB;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.banner1 = banner1;
        this.banner2 = banner2;
        this.frameG = frameG;
        this.layoutH = layoutH;
        this.textI = textI;
        this.layoutJ = layoutJ;
        this.frameK = frameK;
        this.layoutL = layoutL;
        this.layoutM = layoutM;
        this.textN = textN;
        this.layoutO = layoutO;
        this.textP = textP;
        this.layoutQ = layoutQ;
        this.textR = textR;
        this.textS = textS;
        this.imageT = imageT;
        this.textU = textU;
        this.root = rootLayout;
        this.mainLayout = layoutJ;
        this.premiumLayout = layoutM;
        this.languageLayout = layoutH;
        this.shareApp = layoutQ;
        this.policyLayout = layoutL;
        this.alarmLayout = layoutB;
        this.rateLayout = layoutO;
        this.textSettings = textS;
        this.vibrateText = textU;
        this.languageText = textI;
        this.shareText = textR;
        this.privacyText = textN;
        this.rateUsText = textP;
        this.native1 = frameK;
        this.vibrateCheck = imageT;
        this.vibratorIcon = imageT;
    }

}
