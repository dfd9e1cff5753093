package bindings;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.BannerBinding;
import pl.droidsonroids.gif.GifImageView;

/**
 * The views of R.layout.activity_battery_detection. BatteryDetectionActivity looks them up and
 * passes them in the alphabetical order of their ids; the root comes twice, as the root and as
 * the screen background (id main).
 */
public final class ActivityBatteryDetectionBinding {
    public final ConstraintLayout root;
    public final GifImageView gifView;
    public final ImageView iconImage;
    public final BannerBinding bannerTop;
    public final BannerBinding bannerBottom;
    public final ImageView imageTwo;
    public final ConstraintLayout layoutTwo;
    public final TextView textTwo;
    public final ImageView bluetoothIcon;
    public final ImageView imageFour;
    public final ConstraintLayout layoutThree;
    public final ImageView imageFive;
    public final ConstraintLayout flashLayout;
    public final ImageView flashIcon;
    public final TextView textBody;
    public final ImageView imageSeven;
    public final ConstraintLayout layoutSix;
    public final FrameLayout native1;
    public final TextView textCaption;
    public final ImageView imageEight;
    public final ConstraintLayout notificationLayout;
    public final TextView textOne;
    public final ConstraintLayout toolbar;
    public final TextView textTitle;
    public final TextView wifiAlertText;

    public ActivityBatteryDetectionBinding(ConstraintLayout root, GifImageView activateButton, ImageView backbutton,
            BannerBinding banner1, BannerBinding banner2, ImageView batterylevel, ConstraintLayout batterylevelbglayout,
            TextView batterytoptext, ImageView blueoothicon, ImageView chargerUnplug, ConstraintLayout chargerunplugbglayout,
            ImageView flashActivateBattery, ConstraintLayout flashLayout, ImageView flashicon, TextView flashtext,
            ImageView infobutton, ConstraintLayout main, FrameLayout native1, TextView notification,
            ImageView notificationActivateBattery, ConstraintLayout notificationLayout, TextView taptoactivatetext,
            ConstraintLayout toolbar, TextView toolbartext, TextView wifialerttext) {
        this.root = root;
        this.gifView = activateButton;
        this.iconImage = backbutton;
        this.bannerTop = banner1;
        this.bannerBottom = banner2;
        this.imageTwo = batterylevel;
        this.layoutTwo = batterylevelbglayout;
        this.textTwo = batterytoptext;
        this.bluetoothIcon = blueoothicon;
        this.imageFour = chargerUnplug;
        this.layoutThree = chargerunplugbglayout;
        this.imageFive = flashActivateBattery;
        this.flashLayout = flashLayout;
        this.flashIcon = flashicon;
        this.textBody = flashtext;
        this.imageSeven = infobutton;
        this.layoutSix = main;
        this.native1 = native1;
        this.textCaption = notification;
        this.imageEight = notificationActivateBattery;
        this.notificationLayout = notificationLayout;
        this.textOne = taptoactivatetext;
        this.toolbar = toolbar;
        this.textTitle = toolbartext;
        this.wifiAlertText = wifialerttext;
    }
}
