/*
 * Holds twenty-one views of one screen in final fields, among them two BannerBinding blocks, two
 * FrameLayouts, an ImageView check mark and several ConstraintLayout rows with their TextView
 * labels. It does no lookups itself: whoever constructs it supplies every view. The set of views
 * is fixed once built.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ContentBinding {
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout alarmLayout;
    public final TextView alarmText;
    public final ImageView backButton;
    public final ConstraintLayout languageLayout;
    public final ConstraintLayout mainLayout;
    /**
     * banner1 and banner2 are whole BannerBinding holders, so the banner's inner views are reached
     * through them, for example banner1.nativeContainer.
     */
    public final BannerBinding banner1;
    public final TextView languageText;
    public final BannerBinding banner2;
    public final ConstraintLayout policyLayout;
    public final FrameLayout nativeFrame;
    public final TextView vibrateText;
    public final ConstraintLayout shareAppLayout;
    public final TextView shareText;
    public final TextView rateUsText;
    public final ConstraintLayout rateLayout;
    public final ConstraintLayout premiumLayout;
    public final TextView settingsTitle;
    public final TextView privacyText;
    public final FrameLayout nativeLargeFrame;
    public final ImageView vibrateCheck;

    /**
     * Parameters come in a different order from the field declarations, for example the banners
     * come before languageLayout, and each is assigned by name. Several neighbours share the
     * TextView or ConstraintLayout type, so a swapped argument compiles without complaint.
     */
    public ContentBinding(ConstraintLayout rootLayout, ConstraintLayout alarmLayout, TextView alarmText, ImageView backButton,
                           BannerBinding banner1, BannerBinding banner2, FrameLayout nativeLargeFrame, ConstraintLayout languageLayout,
                           TextView languageText, ConstraintLayout mainLayout, FrameLayout nativeFrame, ConstraintLayout policyLayout,
                           ConstraintLayout premiumLayout, TextView privacyText, ConstraintLayout rateLayout, TextView rateUsText,
                           ConstraintLayout shareAppLayout, TextView shareText, TextView settingsTitle, ImageView vibrateCheck, TextView vibrateText) {
        // Only plain assignments; no argument is checked for null, so a missing view shows up at
        // its first use and not here.
        this.rootLayout = rootLayout;
        this.alarmLayout = alarmLayout;
        this.alarmText = alarmText;
        this.backButton = backButton;
        this.banner1 = banner1;
        this.banner2 = banner2;
        this.nativeLargeFrame = nativeLargeFrame;
        this.languageLayout = languageLayout;
        this.languageText = languageText;
        this.mainLayout = mainLayout;
        this.nativeFrame = nativeFrame;
        this.policyLayout = policyLayout;
        this.premiumLayout = premiumLayout;
        this.privacyText = privacyText;
        this.rateLayout = rateLayout;
        this.rateUsText = rateUsText;
        this.shareAppLayout = shareAppLayout;
        this.shareText = shareText;
        this.settingsTitle = settingsTitle;
        this.vibrateCheck = vibrateCheck;
        this.vibrateText = vibrateText;
    }
}
