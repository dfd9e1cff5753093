package bindings;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralledor.findmyphone.R;

import app.binding.BannerBinding;
import pl.droidsonroids.gif.GifImageView;

/**
 * The views of the battery and wireless screens under the names their listeners read. The battery
 * screen builds its binding as ActivityBatteryDetectionBinding; the wireless screen inflates
 * R.layout.activity_wireless here. A view the screen does not have is null.
 */
public class DetectionScreenBinding {
    public final ConstraintLayout root;
    /** The main (activate) button. */
    public final GifImageView gifView;
    /** Back. */
    public final ImageView iconImage;
    public final BannerBinding bannerTop;
    public final BannerBinding bannerBottom;
    /** Battery: the battery-level switch. */
    public final ImageView imageTwo;
    /** Wireless: the flash alert switch. */
    public final ImageView imageThree;
    /** Battery: the charger switch. */
    public final ImageView imageFour;
    /** Battery: the flash alert switch; wireless: how to use. */
    public final ImageView imageFive;
    /** Wireless: the sound alert switch. */
    public final ImageView imageSix;
    /** Battery: how to use. */
    public final ImageView imageSeven;
    /** Battery: the sound alert switch; wireless: the Wi-Fi switch. */
    public final ImageView imageEight;
    /** Battery: the battery-level card; wireless: the Bluetooth card. */
    public final ConstraintLayout layoutTwo;
    /** Battery: the charger card. */
    public final ConstraintLayout layoutThree;
    /** Wireless: the screen background. */
    public final ConstraintLayout layoutFour;
    /** Battery: the screen background. */
    public final ConstraintLayout layoutSix;
    /** Wireless: the Wi-Fi card. */
    public final ConstraintLayout layoutNine;
    /** Battery: the caption under the main button. */
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    public final TextView textTitle;
    /** Wireless: the caption under the main button. */
    public final TextView textCaption;
    public final TextView textBody;
    /** Battery: the native ad slot. */
    public final FrameLayout native1;
    /** Wireless: the native ad slot. */
    public final FrameLayout frameNative;

    protected DetectionScreenBinding(ConstraintLayout root, GifImageView gifView, ImageView iconImage, BannerBinding bannerTop,
            BannerBinding bannerBottom, ImageView imageTwo, ImageView imageThree, ImageView imageFour, ImageView imageFive,
            ImageView imageSix, ImageView imageSeven, ImageView imageEight, ConstraintLayout layoutTwo,
            ConstraintLayout layoutThree, ConstraintLayout layoutFour, ConstraintLayout layoutSix,
            ConstraintLayout layoutNine, TextView textOne, TextView textTwo, TextView textThree, TextView textTitle,
            TextView textCaption, TextView textBody, FrameLayout native1, FrameLayout frameNative) {
        this.root = root;
        this.gifView = gifView;
        this.iconImage = iconImage;
        this.bannerTop = bannerTop;
        this.bannerBottom = bannerBottom;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
        this.imageSix = imageSix;
        this.imageSeven = imageSeven;
        this.imageEight = imageEight;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.layoutFour = layoutFour;
        this.layoutSix = layoutSix;
        this.layoutNine = layoutNine;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textTitle = textTitle;
        this.textCaption = textCaption;
        this.textBody = textBody;
        this.native1 = native1;
        this.frameNative = frameNative;
    }

    /** The wireless screen (R.layout.activity_wireless). */
    public static DetectionScreenBinding inflate(LayoutInflater inflater) {
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.activity_wireless, null, false);
        return new DetectionScreenBinding(root, root.findViewById(R.id.activateButton), root.findViewById(R.id.backbutton),
                BannerBinding.bind(root.findViewById(R.id.banner_1)), BannerBinding.bindSecond(root.findViewById(R.id.banner_2)),
                null, root.findViewById(R.id.flash_activate), null, root.findViewById(R.id.infobutton),
                root.findViewById(R.id.notification_activate), null, root.findViewById(R.id.wifiswitch),
                root.findViewById(R.id.bluetoothbglayout), null, root, null, root.findViewById(R.id.wifibglayout),
                root.findViewById(R.id.wifialerttext), null, root.findViewById(R.id.bluetoothtext),
                root.findViewById(R.id.toolbartext), root.findViewById(R.id.taptoactivatetext),
                root.findViewById(R.id.notification), null, root.findViewById(R.id.native_1));
    }
}
