/*
 * Runs the wireless-monitoring screen: on creation it restores highlights and switch images from
 * AppSettings, combined with whether WirelessConnectivityService is currently running, then
 * attaches click listeners and loads ads. Each listener receives this activity plus an integer
 * code, and some also receive the binding, so they can call back into methods such as
 * onActivateClicked. onActivateClicked opens either a start dialog or a stop dialog based on the
 * stored flags. Text and icon colors follow the dark-mode setting on every resume, and onDestroy
 * clears the screen and dialog flags shared through ServiceUtils.
 */
package com.ralledor.antitheft.Activities

import android.app.ActivityManager
import android.app.Dialog
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Ref
import tasks.BackPressAction

import ads.AdLoader

import base.BaseActivity

import bindings.DetectionScreenBinding

import com.ralledor.antitheft.Services.SeparateServices.WirelessConnectivityService
import com.ralledor.findmyphone.R

import app.helpers.DialogHelper


import java.util.Locale

import locale.LocalePrefs

import app.listeners.WirelessClickListener
import app.listeners.WirelessControlsClickListener
import app.listeners.WirelessServiceDialogClickListener

import app.ads.AdPlacements

import app.settings.AppSettings

import app.utils.ServiceUtils

class WirelessActivity : BaseActivity() {
    /**
     * Assigned in onCreate before any other method reads it, so every view access depends on
     * onCreate having run first.
     */
    lateinit var binding: DetectionScreenBinding
    lateinit var localePrefs: LocalePrefs

    /**
     * Assigned in onCreate; onResume relies on the lifecycle ordering onCreate first so this is
     * initialized.
     */
    lateinit var prefs: AppSettings
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT


        binding = DetectionScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        

        // The BackPressAction receives a numeric code and this activity; its behavior lives in
        // that class.
        ServiceUtils.setBackAction(this, BackPressAction(10, this))


        
         prefs = AppSettings(this)
        
        // Language setup
        localePrefs = LocalePrefs(this)
        localePrefs.getLanguage()
        ServiceUtils.setLocale(this, Locale(localePrefs.getLanguage()))

        // Theme-aware colors
        prefs.isDarkMode()
        applyDarkTheme()

        // Restore ON/OFF state
        if (prefs.isBluetoothActive() && isServiceRunning(WirelessConnectivityService::class.java)) {
            binding.layoutTwo.setBackgroundResource(R.drawable.select_bg)
            binding.gifView.setImageResource(R.drawable.activateactivated)
        } else if (prefs.isWifiActive()) {
            binding.layoutNine.setBackgroundResource(R.drawable.select_bg)
            binding.imageEight.setImageResource(R.drawable.switch_on)
            if (isServiceRunning(WirelessConnectivityService::class.java)) {
                binding.gifView.setImageResource(R.drawable.activateactivated)
            } else {
                binding.gifView.setImageResource(R.drawable.start_service_btn)
            }
        } else {
            if (!prefs.isWifiActive()) {
                binding.layoutNine.setBackgroundResource(R.drawable.select_bg)
            } else {
                binding.layoutNine.setBackgroundResource(R.drawable.unselect_bg)
            }
            // Resets both the shared static flag and the persisted flag when the service is not
            // running, so stored state matches reality.
            if (!isServiceRunning(WirelessConnectivityService::class.java)){
                ServiceUtils.isServiceActive = false
                prefs.setServiceActive(false)
            }
            binding.layoutTwo.setBackgroundResource(R.drawable.unselect_bg)
            binding.gifView.setImageResource(R.drawable.start_service_btn)
        }

        // Restore switch states
        if (prefs.prefs.getBoolean("NOTIFICATION_ACTIVATE", true)) {
            binding.imageSix.setImageResource(R.drawable.switch_on)
        } else {
            binding.imageSix.setImageResource(R.drawable.notification_switch_off)
        }

        if (prefs.prefs.getBoolean("FLASH_ACTIVATE", false)) {
            binding.imageThree.setImageResource(R.drawable.switch_on)
        } else {
            binding.imageThree.setImageResource(R.drawable.notification_switch_off)
        }

        // Click listeners
        binding.gifView.setOnClickListener(WirelessClickListener(this@WirelessActivity,0))
        binding.iconImage.setOnClickListener(WirelessClickListener(this@WirelessActivity,1))
        binding.layoutNine.setOnClickListener(WirelessControlsClickListener(this@WirelessActivity,binding,0))
        binding.layoutTwo.setOnClickListener(WirelessControlsClickListener(this@WirelessActivity,binding,1))
        binding.imageSix.setOnClickListener(WirelessControlsClickListener(this@WirelessActivity,binding,2))

        binding.imageThree.setOnClickListener(  WirelessControlsClickListener(this@WirelessActivity,binding,3))
        binding.imageFive.setOnClickListener(WirelessClickListener(this@WirelessActivity,2))

     
        // The native ad and both banners each take their own AdPlacements key, so each slot is
        // requested independently.
        val nativeAdView = binding.frameNative
        ServiceUtils.loadNativeAd(this, nativeAdView, window, AdPlacements.nativeWireless)
        AdLoader.loadBanner(
            this,
            binding.bannerTop.bannerLayout,
            binding.bannerTop.bannerArea,
            binding.bannerTop.nativeContainer,
            AdPlacements.bannerTopWireless
        )
        AdLoader.loadBanner(
            this,
            binding.bannerBottom.bannerLayout,
            binding.bannerBottom.bannerArea,
            binding.bannerBottom.nativeContainer,
            AdPlacements.bannerBottomWireless
        )
    }

    override fun onDestroy() {
        // Clears these shared flags before the base teardown so code reading ServiceUtils no
        // longer treats the screen or its dialog as open.
        ServiceUtils.isWirelessScreenOpen = false
        ServiceUtils.isWirelessDialogOpen = false
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Colors are reapplied on every resume, so a theme change made elsewhere shows when the
        // user returns.
        if (prefs.isDarkMode()) {
            applyDarkTheme()
        } else {
            binding.layoutFour.setBackgroundColor(resources.getColor(R.color.white))
            // SRC_IN keeps the drawable's shape and paints its visible pixels solid black.
            // Re-setting the same drawable makes the view pick up the filter.
            binding.iconImage.drawable.setColorFilter(PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN))
            binding.iconImage.setImageDrawable(binding.iconImage.drawable)

            binding.imageFive.drawable.setColorFilter(PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN))
            binding.imageFive.setImageDrawable(binding.imageFive.drawable)
            binding.textOne.setTextColor(resources.getColor(R.color.black))
            binding.textThree.setTextColor(resources.getColor(R.color.black))
            binding.textCaption.setTextColor(resources.getColor(R.color.black))
            binding.textBody.setTextColor(resources.getColor(R.color.black))
            binding.textTitle.setTextColor(resources.getColor(R.color.black))
        }
    }


    /**
     * Scans the system's running-service list and matches by fully qualified class name.
     * Int.MAX_VALUE removes any cap on the list length, and an empty list yields false.
     */
    fun isServiceRunning(serviceClass: Class<*>): Boolean {
        val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (serviceClass.name == service.service.className) return true
        }
        return false
    }

     /**
      * Mirrors the light branch of onResume with white in place of black, and sets the background
      * to black.
      */
     fun applyDarkTheme() {
        binding.layoutFour.setBackgroundColor(resources.getColor(R.color.black))
        binding.imageFive.drawable.setColorFilter(PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN))
        binding.imageFive.setImageDrawable(binding.imageFive.drawable)
        binding.iconImage.drawable.setColorFilter(PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN))
        binding.iconImage.setImageDrawable(binding.iconImage.drawable)
        binding.textOne.setTextColor(resources.getColor(R.color.white))
        binding.textThree.setTextColor(resources.getColor(R.color.white))
        binding.textCaption.setTextColor(resources.getColor(R.color.white))
        binding.textBody.setTextColor(resources.getColor(R.color.white))
        binding.textTitle.setTextColor(resources.getColor(R.color.white))
    }

    /**
     * Shows the start dialog when Wi-Fi or Bluetooth is selected and at least one alert,
     * notification or flash, is enabled. A selection with no alert enabled shows a toast instead,
     * and no selection at all opens the stop dialog. For example, Wi-Fi on with flash and
     * notification both off produces the toast.
     */
    fun onActivateClicked() {
        if (prefs.isWifiActive() || prefs.isBluetoothActive()) {
            if (prefs.prefs.getBoolean("NOTIFICATION_ACTIVATE", true) || prefs.prefs.getBoolean("FLASH_ACTIVATE", false)) {
                Log.d("asdkljad", prefs.isWifiActive().toString())
                Log.d("asdkljad", prefs.isBluetoothActive().toString())


                // The holder gives the dialog listener a reference it can use to reach and close
                // this dialog after it is created.
                var dialogHolder: Ref.ObjectRef<Dialog> = Ref.ObjectRef<Dialog>()

                val dialogView =
                    LayoutInflater.from(this).inflate(R.layout.services_dialog, null)
                var builder = AlertDialog.Builder(this, R.style.RoundedCornersDialog)
                builder.setView(dialogView)
                dialogHolder.element = builder.create()
                dialogHolder.element.show()


                val startButton = dialogView.findViewById<Button>(R.id.startbutton)
                val topImage = dialogView.findViewById<ImageView>(R.id.topimage)
                // Only the exact string "wifi" selects the Wi-Fi icon; any other value, including
                // null, shows the Bluetooth icon.
                topImage.setImageResource(if (ServiceUtils.activationSource == "wifi") R.drawable.wifi_icon else R.drawable.bluetooth_icon)
                // Code 1 marks this as the start action, while showStopDialog passes 2 to the same
                // listener class.
                startButton.setOnClickListener(WirelessServiceDialogClickListener(this@WirelessActivity,dialogHolder,1))
                dialogHolder.element.show()
            } else
                Toast.makeText(
                    this,
                    this.resources.getString(R.string.activateflashnoti),
                    Toast.LENGTH_SHORT
                ).show()
        } else {
            Log.d("asdkljad", prefs.isWifiActive().toString())
            Log.d("asdkljad", prefs.isBluetoothActive().toString())
            showStopDialog()
        }
    }


    /**
     * Builds the stop confirmation dialog with the same holder pattern as the start dialog. Its
     * confirm button routes through the shared dialog listener, and its close icon goes through
     * DialogHelper.
     */
    fun showStopDialog() {
        var dialogHolder: Ref.ObjectRef<Dialog> = Ref.ObjectRef<Dialog>()


        val dialogView =
            LayoutInflater.from(this).inflate(R.layout.services_stop_wireless, null)
        var builder = AlertDialog.Builder(this, R.style.RoundedCornersDialog)
        builder.setView(dialogView)
        dialogHolder.element = builder.create()
        dialogHolder.element.show()

        val startButton = dialogView.findViewById<Button>(R.id.startbutton)
        val crossButton = dialogView.findViewById<ImageView>(R.id.crossdialog)
        startButton.setOnClickListener(WirelessServiceDialogClickListener(this@WirelessActivity,dialogHolder,2))
        // DialogHelper receives the holder so the close icon can act on this particular dialog.
        DialogHelper.setClickAction(25, dialogHolder, crossButton)
        dialogHolder.element.show()
    }

}
