/*
 * Sets up the battery-detection screen, restores the saved switch states from AppSettings, and
 * applies the dark or light theme. It also wires click listeners and loads the ads. onCreate
 * inflates the layout, checks that every view it needs is present, and builds the binding by hand.
 * It then sets the locale and theme and reflects the stored charger, battery-level, sound and
 * flash flags in the switch images. The listeners receive the activity or its binding, and the two
 * stop dialogs hand a shared dialog reference to their button handlers. onResume reapplies the
 * theme on every return to the screen.
 */
package com.ralledor.antitheft.Activities

import androidx.appcompat.app.AlertDialog
import androidx.viewbinding.ViewBindings
import tasks.BackPressAction
import app.ads.AdPlacements
import ads.AdLoader
import android.app.ActivityManager
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import base.BaseActivity
import bindings.ActivityBatteryDetectionBinding
import app.binding.BannerBinding
import com.ralledor.antitheft.Services.SeparateServices.BatteryProtectionService
import com.ralledor.findmyphone.R
import app.helpers.DialogHelper
import kotlin.jvm.internal.Ref
import app.listeners.BatteryDetectionClickListener
import app.listeners.BatteryServiceDialogClickListener
import app.listeners.BatteryDialogClickListener
import pl.droidsonroids.gif.GifImageView
import locale.LocalePrefs
import app.settings.AppSettings
import app.utils.ServiceUtils
import java.util.Locale

class BatteryDetectionActivity : BaseActivity() {
    private var handler: Handler = Handler(Looper.getMainLooper())
    @JvmField var batteryStateStore: AppSettings? = null
    private var localePrefs: LocalePrefs? = null
    /**
     * Assigned once in onCreate before any theme or listener code runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityBatteryDetectionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Locks the screen to portrait, so rotation does not recreate the activity.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Inflated with no parent and without attaching, so the root is later handed to
        // setContentView through the binding.
        val view = layoutInflater.inflate(R.layout.activity_battery_detection, null, false)

        // Every view the screen relies on must be present in the inflated layout
        fun requireChild(id: Int): View = ViewBindings.findChildViewById<View>(view, id)!!
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup below throws through requireChild when its id is absent, so a layout missing
        // any listed id makes onCreate fail before anything is shown.
        val activateButton = requireChild(R.id.activateButton) as GifImageView
        val backButton = requireChild(R.id.backbutton) as ImageView
        val bannerTop = BannerBinding.bind(requireChild(R.id.banner_1))
        val bannerBottom = BannerBinding.bindSecond(requireChild(R.id.banner_2))
        val batteryLevel = requireChild(R.id.batterylevel) as ImageView
        val batteryLevelBgLayout = requireChild(R.id.batterylevelbglayout) as ConstraintLayout
        // The result is discarded; the call only confirms the view exists.
        requireChild(R.id.batterytext)
        val batteryTopText = requireChild(R.id.batterytoptext) as TextView
        val bluetoothIcon = requireChild(R.id.blueoothicon) as ImageView
        val chargerUnplug = requireChild(R.id.chargerUnplug) as ImageView
        val chargerUnplugBgLayout = requireChild(R.id.chargerunplugbglayout) as ConstraintLayout
        val flashActivateBattery = requireChild(R.id.flash_activate_battery) as ImageView
        val flashLayout = requireChild(R.id.flash_layout) as ConstraintLayout
        val flashIcon = requireChild(R.id.flashicon) as ImageView
        val flashText = requireChild(R.id.flashtext) as TextView
        val infoButton = requireChild(R.id.infobutton) as ImageView
        // The inflated root itself is the ConstraintLayout; it is passed twice to the binding
        // constructor.
        val root = view as ConstraintLayout
        val native1 = requireChild(R.id.native_1) as FrameLayout
        val notification = requireChild(R.id.notification) as TextView
        val notificationActivateBattery = requireChild(R.id.notification_activate_battery) as ImageView
        val notificationLayout = requireChild(R.id.notification_layout) as ConstraintLayout
        requireChild(R.id.notificationicon)
        val tapToActivateText = requireChild(R.id.taptoactivatetext) as TextView
        val toolbar = requireChild(R.id.toolbar) as ConstraintLayout
        val toolbarText = requireChild(R.id.toolbartext) as TextView
        val wifiAlertText = requireChild(R.id.wifialerttext) as TextView
        requireChild(R.id.wifiicon)

        // Arguments are positional and must follow the binding constructor's parameter order, or
        // views end up under the wrong properties.
        binding = ActivityBatteryDetectionBinding(root, activateButton, backButton, bannerTop, bannerBottom,
            batteryLevel, batteryLevelBgLayout, batteryTopText, bluetoothIcon, chargerUnplug,
            chargerUnplugBgLayout, flashActivateBattery, flashLayout, flashIcon, flashText,
            infoButton, root, native1, notification,
            notificationActivateBattery, notificationLayout, tapToActivateText, toolbar,
            toolbarText, wifiAlertText)
        setContentView(binding.root)
        // Both stores are created after setContentView but before the theme and switch code that
        // reads them.
        batteryStateStore = AppSettings(this)
        localePrefs = LocalePrefs(this)
        localePrefs!!.getLanguage()
        val locale = Locale(localePrefs!!.getLanguage())
        // Applies the stored language to this activity's resources before any further text is set.
        ServiceUtils.setLocale(this, locale)
        // Run after the binding is assigned because both theme methods read views from it.
        if(batteryStateStore!!.isDarkMode()){
            applyDarkTheme()
        }else{
            applyLightTheme()
        }

        ServiceUtils.setBackAction(this, BackPressAction(4, this))

        // The integer passed to each listener picks its behaviour; BatteryDetectionClickListener
        // has a two-argument form and a three-argument form with a mode.
        binding.imageSeven.setOnClickListener(BatteryDialogClickListener(this, NONE))
        binding.gifView.setOnClickListener(BatteryDetectionClickListener(binding, this))
        binding.iconImage.setOnClickListener(BatteryDialogClickListener(this, 1))
        binding.layoutThree.setOnClickListener(BatteryDetectionClickListener(this, binding,1))
        binding.layoutTwo.setOnClickListener(BatteryDetectionClickListener(this, binding,2))
        binding.imageEight.setOnClickListener(BatteryDetectionClickListener(this,binding,3))
        binding.imageFive.setOnClickListener(BatteryDetectionClickListener(this, binding,4))

        // Charger protection takes precedence. If it is enabled, the battery-level flag is not
        // looked at, and the activate image depends on whether the service is actually running.
        // For example, charger on with the service stopped shows start_service_btn.
        if (batteryStateStore!!.isChargerEnabled()) {
            binding.layoutThree.setBackgroundResource(R.drawable.select_bg)
            binding.imageFour.setImageResource(R.drawable.switch_on)
            if (!isServiceRunning(BatteryProtectionService::class.java)) {
                binding.gifView.setImageResource(R.drawable.start_service_btn)
            } else {
                binding.gifView.setImageResource(R.drawable.activateactivated)
            }
        } else if (batteryStateStore!!.isBatteryLevelEnabled()) {
            binding.imageTwo.setImageResource(R.drawable.switch_on)
            binding.layoutTwo.setBackgroundResource(R.drawable.select_bg)
            binding.layoutThree.setBackgroundResource(R.drawable.unselect_bg)
            binding.gifView.setImageResource(R.drawable.activateactivated)
        } else {
            if (batteryStateStore!!.isBatteryLevelEnabled()) {
                binding.layoutThree.setBackgroundResource(R.drawable.unselect_bg)
            } else {
                binding.layoutThree.setBackgroundResource(R.drawable.select_bg)
            }
            binding.imageFour.setImageResource(R.drawable.switch_off)
            binding.imageTwo.setImageResource(R.drawable.switch_off)
            binding.layoutTwo.setBackgroundResource(R.drawable.unselect_bg)
            binding.gifView.setImageResource(R.drawable.start_service_btn)
        }

        // Sound and flash are independent of the branch above and each set only their own switch
        // image.
        if(batteryStateStore!!.isSoundEnabled()){
            binding.imageEight.setImageResource(R.drawable.switch_on)
        }else{
            binding.imageEight.setImageResource(R.drawable.notification_switch_off)
        }
        if(batteryStateStore!!.isFlashEnabled()){
            binding.imageFive.setImageResource(R.drawable.switch_on)
        }else{
            binding.imageFive.setImageResource(R.drawable.notification_switch_off)
        }

        //// NATIVE AD ///
        ServiceUtils.loadNativeAd(this, binding.native1, window, AdPlacements.nativeBatteryDetection)
        // The native ad goes into native1; each banner then gets its own layout, area, container
        // and placement key.
        AdLoader.loadBanner(this,
            binding.bannerTop.bannerLayout,
            binding.bannerTop.bannerArea,
            binding.bannerTop.nativeContainer,
            AdPlacements.bannerTopBatteryDetection)
        AdLoader.loadBanner(this,
            binding.bannerBottom.bannerLayout,
            binding.bannerBottom.bannerArea,
            binding.bannerBottom.nativeContainer,
            AdPlacements.bannerBottomBatteryDetection)
    }

    /**
     * Clears the shared ServiceUtils flags before the base class tears down, so other code reading
     * them sees the screen as closed.
     */
    override fun onDestroy() {
        ServiceUtils.activityOpen = false
        ServiceUtils.activityVisible = false
        super.onDestroy()
    }

     /**
      * The dialog is stored in an ObjectRef so the start listener and the cross-button action can
      * reach and close the same instance. Because it is not cancelable, back presses and outside
      * taps do not close it; only those handlers can.
      */
     fun showFirstStopDialog() {
         val holder = Ref.ObjectRef<AlertDialog>()
        val view = LayoutInflater.from(this).inflate(R.layout.services_stop, null)
        val builder = AlertDialog.Builder(this, R.style.RoundedCornersDialog)
        builder.setView(view)
        holder.element = builder.create()
        holder.element.show()
        holder.element.setCancelable(false)
        val start = view.findViewById<Button>(R.id.startbutton)
        val crossButton = view.findViewById<ImageView>(R.id.crossdialog)
        // NONE selects this dialog's start behaviour in BatteryServiceDialogClickListener.
        // showSecondStopDialog passes 4 instead.
        start.setOnClickListener(BatteryServiceDialogClickListener(this, holder,NONE))
        // The action code passed to DialogHelper is 2 here and 5 in showSecondStopDialog;
        // otherwise the two dialogs are built the same way.
        DialogHelper.setClickAction(2, holder, crossButton)
        holder.element.show()
    }

    /**
     * Same layout and construction as showFirstStopDialog, with a different start mode and cross
     * action.
     */
    fun showSecondStopDialog() {
        val holder = Ref.ObjectRef<AlertDialog>()
        val view = LayoutInflater.from(this).inflate(R.layout.services_stop, null)
        val builder = AlertDialog.Builder(this, R.style.RoundedCornersDialog)
        builder.setView(view)
        holder.element = builder.create()
        holder.element.show()
        holder.element.setCancelable(false)
        val start = view.findViewById<Button>(R.id.startbutton)
        val crossButton = view.findViewById<ImageView>(R.id.crossdialog)
        start.setOnClickListener(BatteryServiceDialogClickListener(this, holder,4))
        DialogHelper.setClickAction(5, holder, crossButton)
        holder.element.show()
    }

    /**
     * Matches on the fully qualified class name of each running service. Int.MAX_VALUE puts no cap
     * on the list, and the method returns false when nothing matches.
     */
    fun isServiceRunning(serviceClass: Class<*>): Boolean {
        val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Int.MAX_VALUE)) if (serviceClass.name == service.service.className) return true
        return false
    }

    /**
     * SRC_IN keeps each icon's shape (its alpha) and replaces its colours with white. The drawable
     * is set back on its view after the filter is applied.
     */
    fun applyDarkTheme(){
        binding.layoutSix.setBackgroundColor(resources.getColor(R.color.black))
        val infoIcon = binding.imageSeven.drawable
        infoIcon.colorFilter = PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
        binding.imageSeven.setImageDrawable(infoIcon)
        val backIcon = binding.iconImage.drawable
        backIcon.colorFilter = PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
        binding.iconImage.setImageDrawable(backIcon)
        binding.textTwo.setTextColor(resources.getColor(R.color.white))
        binding.textTitle.setTextColor(resources.getColor(R.color.white))
        binding.textOne.setTextColor(resources.getColor(R.color.white))
        binding.textCaption.setTextColor(resources.getColor(R.color.white))
        binding.textBody.setTextColor(resources.getColor(R.color.white))
    }


    /**
     * Mirror of applyDarkTheme, using white for the background and black for the icons and text.
     * The same views must be changed in both methods, or switching themes leaves stale colours
     * behind.
     */
    fun applyLightTheme(){
        binding.layoutSix.setBackgroundColor(resources.getColor(R.color.white))
        val backIcon = binding.iconImage.drawable
        backIcon.colorFilter = PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN)
        binding.iconImage.setImageDrawable(backIcon)
        val infoIcon = binding.imageSeven.drawable
        infoIcon.colorFilter = PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN)
        binding.imageSeven.setImageDrawable(infoIcon)
        binding.textTwo.setTextColor(resources.getColor(R.color.black))
        binding.textTitle.setTextColor(resources.getColor(R.color.black))
        binding.textOne.setTextColor(resources.getColor(R.color.black))
        binding.textCaption.setTextColor(resources.getColor(R.color.black))
        binding.textBody.setTextColor(resources.getColor(R.color.black))
    }

    /**
     * onResume also runs right after onCreate, so the theme is applied twice at start. Reapplying
     * it here means a theme changed elsewhere shows when the user comes back to this screen.
     */
    override fun onResume() {
        super.onResume()
        if(batteryStateStore!!.isDarkMode()){
            applyDarkTheme()
        }else{
            applyLightTheme()
        }
    }

    companion object {
        /**
         * Mode value 0, passed to the listeners as their default selector.
         */
        const val NONE = 0
    }

}
