/*
 * Gathers the views of the battery detection screen into one object. The constructor hands most of
 * them to DetectionScreenBinding under the shared field names, puts null in the slots that only
 * the wireless binding fills, and keeps the rest in six fields of its own. Every field is final
 * and set once here, so the binding cannot change after it is built.
 */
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
public final class ActivityBatteryDetectionBinding extends DetectionScreenBinding {
    /**
     * DetectionScreenBinding has no slot for these six views, so only code that holds this
     * subclass type can reach them.
     */
    public final ImageView bluetoothIcon;
    public final ConstraintLayout flashLayout;
    public final ImageView flashIcon;
    public final ConstraintLayout notificationLayout;
    public final ConstraintLayout toolbar;
    public final TextView wifiAlertText;

    public ActivityBatteryDetectionBinding(ConstraintLayout root, GifImageView activateButton, ImageView backbutton,
            BannerBinding banner1, BannerBinding banner2, ImageView batterylevel, ConstraintLayout batterylevelbglayout,
            TextView batterytoptext, ImageView blueoothicon, ImageView chargerUnplug, ConstraintLayout chargerunplugbglayout,
            ImageView flashActivateBattery, ConstraintLayout flashLayout, ImageView flashicon, TextView flashtext,
            ImageView infobutton, ConstraintLayout main, FrameLayout native1, TextView notification,
            ImageView notificationActivateBattery, ConstraintLayout notificationLayout, TextView taptoactivatetext,
            ConstraintLayout toolbar, TextView toolbartext, TextView wifialerttext) {
        // The base takes its arguments by position. batterylevel becomes imageTwo, chargerUnplug
        // imageFour, flashActivateBattery imageFive, infobutton imageSeven and
        // notificationActivateBattery imageEight. main becomes layoutSix, taptoactivatetext
        // textOne and notification textCaption. The nulls fill imageThree, imageSix, layoutFour,
        // layoutNine, textThree and frameNative.
        super(root, activateButton, backbutton, banner1, banner2, batterylevel, null, chargerUnplug,
                flashActivateBattery, null, infobutton, notificationActivateBattery, batterylevelbglayout,
                chargerunplugbglayout, null, main, null, taptoactivatetext, batterytoptext, null, toolbartext,
                notification, flashtext, native1, null);
        this.bluetoothIcon = blueoothicon;
        this.flashLayout = flashLayout;
        this.flashIcon = flashicon;
        this.notificationLayout = notificationLayout;
        this.toolbar = toolbar;
        this.wifiAlertText = wifialerttext;
    }
}
