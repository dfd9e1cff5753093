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
 * The views of R.layout.activity_wireless that WirelessActivity and its listeners use.
 */
public final class ActivityWirelessBinding {
    public final ConstraintLayout root;
    /** The screen background (the root, id main). */
    public final ConstraintLayout layoutFour;
    public final GifImageView gifView;
    /** Back. */
    public final ImageView iconImage;
    /** How to use. */
    public final ImageView imageFive;
    /** Wi-Fi card. */
    public final ConstraintLayout layoutNine;
    /** Bluetooth card. */
    public final ConstraintLayout layoutTwo;
    /** Wi-Fi switch on the Wi-Fi card. */
    public final ImageView imageEight;
    /** Sound alert switch. */
    public final ImageView imageSix;
    /** Flash alert switch. */
    public final ImageView imageThree;
    public final TextView textTitle;
    public final TextView textOne;
    public final TextView textThree;
    public final TextView textBody;
    /** Caption under the main button. */
    public final TextView textCaption;
    public final FrameLayout frameNative;
    public final BannerBinding bannerTop;
    public final BannerBinding bannerBottom;

    private ActivityWirelessBinding(ConstraintLayout root) {
        this.root = root;
        this.layoutFour = root;
        this.gifView = root.findViewById(R.id.activateButton);
        this.iconImage = root.findViewById(R.id.backbutton);
        this.imageFive = root.findViewById(R.id.infobutton);
        this.layoutNine = root.findViewById(R.id.wifibglayout);
        this.layoutTwo = root.findViewById(R.id.bluetoothbglayout);
        this.imageEight = root.findViewById(R.id.wifiswitch);
        this.imageSix = root.findViewById(R.id.notification_activate);
        this.imageThree = root.findViewById(R.id.flash_activate);
        this.textTitle = root.findViewById(R.id.toolbartext);
        this.textOne = root.findViewById(R.id.wifialerttext);
        this.textThree = root.findViewById(R.id.bluetoothtext);
        this.textBody = root.findViewById(R.id.notification);
        this.textCaption = root.findViewById(R.id.taptoactivatetext);
        this.frameNative = root.findViewById(R.id.native_1);
        this.bannerTop = BannerBinding.bind(root.findViewById(R.id.banner_1));
        this.bannerBottom = BannerBinding.bindSecond(root.findViewById(R.id.banner_2));
    }

    public static ActivityWirelessBinding inflate(LayoutInflater inflater) {
        return new ActivityWirelessBinding((ConstraintLayout) inflater.inflate(R.layout.activity_wireless, null, false));
    }
}
