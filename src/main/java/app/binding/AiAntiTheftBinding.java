/*
 * Inflates the anti-theft screen layout, checks one by one that each view it needs is present, and
 * wraps the kept views in a holder of final fields. inflate walks a fixed sequence of lookups,
 * each nested inside the next. Before each lookup it records that view's id in a single local, so
 * the first missing view stops the walk and its id becomes the message of a NullPointerException.
 * Many of the views looked up only have to exist and are not stored. The constructor just copies
 * its arguments, so inflate is the path that guarantees every field is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.ralledor.findmyphone.R;


import pl.droidsonroids.gif.GifImageView;

public final class AiAntiTheftBinding {
   /**
    * Fields are final and set once by the constructor. When the binding is built through inflate,
    * none is null, because inflate constructs only after every lookup has succeeded.
    */
   public final TextView aiButton;
   public final ImageView aiBasicBatteryMode;
   public final ImageView aiBasicClapMode;
   public final ImageView aiBasicPocketMode;
   public final ImageView aiBasicWhistleAlert;
   public final ImageView backButton;
   /**
    * These hold nested bindings for the included banner_1 and banner_2 views, not the views
    * themselves. banner1 comes from BannerBinding.bind and banner2 from BannerBinding.bindSecond.
    */
   public final BannerBinding banner1;
   public final BannerBinding banner2;
   public final TextView basicButton;
   /**
    * Set from the constructor's rootLayout parameter. inflate passes the inflated root both for
    * this and for rootLayout, so the two fields hold the same ConstraintLayout.
    */
   public final ConstraintLayout contentLayout;
   /**
    * Three FrameLayouts found under native_1, native_2 and native_3. All three must be in the
    * layout, or inflate throws.
    */
   public final FrameLayout native1;
   public final FrameLayout native2;
   public final FrameLayout native3;
   public final ImageView flashOn;
   public final ImageView infoButton;
   /**
    * Typed as GifImageView from the pl.droidsonroids.gif library, so the activateButton view in
    * the layout must be that class or a subclass for the cast in inflate to pass.
    */
   public final GifImageView activateButton;
   /**
    * Holds the radioGroup view. The four Tone_ radio buttons are checked by inflate but not stored
    * here.
    */
   public final RadioGroup toneGroup;
   /**
    * The inflated root itself, taken from the constructor's first parameter, not from the
    * parameter named rootLayout.
    */
   public final ConstraintLayout rootLayout;
   /**
    * The ScrollView with id scroll_view. The separate HorizontalScrollView with id scrollView is
    * only checked for presence.
    */
   public final ScrollView scrollView;
   public final ImageView settingNotification;
   public final SwitchCompat switch1;
   public final SeekBar tickSeekBar;
   /**
    * The TextView under toolbartext. Its parent, the toolbar ConstraintLayout, is checked but not
    * kept.
    */
   public final TextView toolbarTitle;

   /**
    * Copies each argument into the field of the same name, with two exceptions: root goes to
    * rootLayout, and the parameter called rootLayout goes to contentLayout. Parameter order
    * differs from field order, so a caller passing views positionally must follow this list. No
    * argument is checked for null here.
    */
   public AiAntiTheftBinding(ConstraintLayout root, GifImageView activateButton, ImageView aiBasicBatteryMode, ImageView aiBasicClapMode, ImageView aiBasicPocketMode, ImageView aiBasicWhistleAlert, ImageView backButton, BannerBinding banner1, BannerBinding banner2, TextView aiButton, TextView basicButton, ImageView flashOn, ImageView infoButton, ConstraintLayout rootLayout, FrameLayout native1, FrameLayout native2, FrameLayout native3, RadioGroup toneGroup, ScrollView scrollView, ImageView settingNotification, SwitchCompat switch1, SeekBar tickSeekBar, TextView toolbarTitle) {
      this.rootLayout = root;
      this.activateButton = activateButton;
      this.aiBasicBatteryMode = aiBasicBatteryMode;
      this.aiBasicClapMode = aiBasicClapMode;
      this.aiBasicPocketMode = aiBasicPocketMode;
      this.aiBasicWhistleAlert = aiBasicWhistleAlert;
      this.backButton = backButton;
      this.banner1 = banner1;
      this.banner2 = banner2;
      this.aiButton = aiButton;
      this.basicButton = basicButton;
      this.flashOn = flashOn;
      this.infoButton = infoButton;
      this.contentLayout = rootLayout;
      this.native1 = native1;
      this.native2 = native2;
      this.native3 = native3;
      this.toneGroup = toneGroup;
      this.scrollView = scrollView;
      this.settingNotification = settingNotification;
      this.switch1 = switch1;
      this.tickSeekBar = tickSeekBar;
      this.toolbarTitle = toolbarTitle;
   }

   /**
    * Inflates the layout without a parent, then looks up every required child in a fixed order,
    * each lookup nested inside the success of the one before. If all succeed, it returns a
    * binding. If any lookup returns null, control falls through every closing brace to the code
    * after the nest, which throws, so this method never returns null. A view that is present under
    * the right id but of another class makes its cast throw ClassCastException instead of reaching
    * that error path.
    */
   public static AiAntiTheftBinding inflate(LayoutInflater inflater) {
      // With a null parent and attachToRoot false, the view comes back detached, and its root
      // layout parameters are not resolved against any container. The caller must add it to a
      // window or parent itself, for example by passing the binding's root view to setContentView.
      View root = inflater.inflate(R.layout.activity_aianti_theft, null, false);
      // id always holds the view about to be checked. It is assigned before each lookup, so when a
      // lookup fails, id names that view rather than the last one that passed. It starts at Tone_1
      // because that is the first check, so a layout lacking Tone_1 produces an error naming
      // Tone_1.
      int id = R.id.Tone_1;
      // The four Tone_ buttons only have to exist: each RadioButton result is compared with null
      // and then discarded. The cast applies to the found view, so a non-RadioButton under one of
      // these ids throws ClassCastException here.
      if ((RadioButton)ViewBindings.findChildViewById(root, R.id.Tone_1) != null) {
         // Reassigning id before the Tone_2 test is what makes a missing Tone_2 report Tone_2. If
         // this line came after the lookup, the error would name Tone_1 instead.
         id = R.id.Tone_2;
         if ((RadioButton)ViewBindings.findChildViewById(root, R.id.Tone_2) != null) {
            id = R.id.Tone_3;
            if ((RadioButton)ViewBindings.findChildViewById(root, R.id.Tone_3) != null) {
               id = R.id.Tone_4;
               // Tone_4 is the last of the four. Once it passes, the first stored view,
               // activateButton, is looked up.
               if ((RadioButton)ViewBindings.findChildViewById(root, R.id.Tone_4) != null) {
                  // Every step from here follows one pattern: set id, look up, test for null, and
                  // keep the result in a local only if the binding stores it.
                  id = R.id.activateButton;
                  GifImageView activateButton = (GifImageView)ViewBindings.findChildViewById(root, R.id.activateButton);
                  if (activateButton != null) {
                     // aiactivatetext is checked but not stored. Renaming or removing it in the
                     // layout still breaks inflate, even though no field refers to it.
                     id = R.id.aiactivatetext;
                     if ((TextView)ViewBindings.findChildViewById(root, R.id.aiactivatetext) != null) {
                        id = R.id.aibasicbatterymode;
                        // The four aibasic image views are kept in locals that are passed to the
                        // constructor. Each lookup runs only after the one before it has
                        // succeeded.
                        ImageView aiBasicBatteryMode = (ImageView)ViewBindings.findChildViewById(root, R.id.aibasicbatterymode);
                        if (aiBasicBatteryMode != null) {
                           id = R.id.aibasicclapmode;
                           ImageView aiBasicClapMode = (ImageView)ViewBindings.findChildViewById(root, R.id.aibasicclapmode);
                           if (aiBasicClapMode != null) {
                              id = R.id.aibasicpocketmode;
                              ImageView aiBasicPocketMode = (ImageView)ViewBindings.findChildViewById(root, R.id.aibasicpocketmode);
                              if (aiBasicPocketMode != null) {
                                 id = R.id.aibasicwhistlealert;
                                 ImageView aiBasicWhistleAlert = (ImageView)ViewBindings.findChildViewById(root, R.id.aibasicwhistlealert);
                                 if (aiBasicWhistleAlert != null) {
                                    id = R.id.backbutton;
                                    // backbutton must exist before the banners are looked at, so a
                                    // layout missing both backbutton and banner_1 reports
                                    // backbutton.
                                    ImageView backButton = (ImageView)ViewBindings.findChildViewById(root, R.id.backbutton);
                                    if (backButton != null) {
                                       id = R.id.banner_1;
                                       // banner_1 is fetched as a plain View because it is handed
                                       // to BannerBinding.bind, which builds its own binding from
                                       // it. Any exception from bind propagates directly and does
                                       // not go through the id-based message at the end.
                                       View bannerView1 = ViewBindings.findChildViewById(root, R.id.banner_1);
                                       // bind is called only after banner_1 has been found
                                       // non-null, so it never receives null from this path.
                                       if (bannerView1 != null) {
                                          BannerBinding banner1 = BannerBinding.bind(bannerView1);
                                          id = R.id.banner_2;
                                          View bannerView2 = ViewBindings.findChildViewById(root, R.id.banner_2);
                                          if (bannerView2 != null) {
                                             // banner_2 goes to bindSecond, not bind, so the two
                                             // banners are bound by different methods. Swapping
                                             // these calls changes which method reads which view.
                                             BannerBinding banner2 = BannerBinding.bindSecond(bannerView2);
                                             id = R.id.basicactivatebutton;
                                             // basicactivatebutton, basicactivatetext,
                                             // batterymodelayout and batterytext are presence
                                             // checks only; none of them reaches the constructor.
                                             if ((ImageView)ViewBindings.findChildViewById(root, R.id.basicactivatebutton) != null) {
                                                id = R.id.basicactivatetext;
                                                if ((TextView)ViewBindings.findChildViewById(root, R.id.basicactivatetext) != null) {
                                                   id = R.id.batterymodelayout;
                                                   if ((ConstraintLayout)ViewBindings.findChildViewById(root, R.id.batterymodelayout) != null) {
                                                      id = R.id.batterytext;
                                                      if ((TextView)ViewBindings.findChildViewById(root, R.id.batterytext) != null) {
                                                         id = R.id.btn_ai;
                                                         // btn_ai and btn_basic are stored as aiButton and
                                                         // basicButton. The field names drop the btn_ prefix,
                                                         // so search by id when tracing them to the layout.
                                                         TextView aiButton = (TextView)ViewBindings.findChildViewById(root, R.id.btn_ai);
                                                         if (aiButton != null) {
                                                            id = R.id.btn_basic;
                                                            TextView basicButton = (TextView)ViewBindings.findChildViewById(root, R.id.btn_basic);
                                                            if (basicButton != null) {
                                                               id = R.id.claplayout;
                                                               // claplayout and claptext, like eighr after them,
                                                               // are required but not stored by the binding.
                                                               if ((ConstraintLayout)ViewBindings.findChildViewById(root, R.id.claplayout) != null) {
                                                                  id = R.id.claptext;
                                                                  if ((TextView)ViewBindings.findChildViewById(root, R.id.claptext) != null) {
                                                                     id = R.id.eighr;
                                                                     // The id name eighr is used exactly as the layout
                                                                     // declares it. A spelling change on either side
                                                                     // makes this lookup fail and raises the missing-view
                                                                     // error.
                                                                     if ((TextView)ViewBindings.findChildViewById(root, R.id.eighr) != null) {
                                                                        id = R.id.flash_layout;
                                                                        // Of the flash views, only flashon is kept;
                                                                        // flash_layout, flashicon and flashtext must still
                                                                        // exist.
                                                                        if ((ConstraintLayout)ViewBindings.findChildViewById(root, R.id.flash_layout) != null) {
                                                                           id = R.id.flashicon;
                                                                           if ((ImageView)ViewBindings.findChildViewById(root, R.id.flashicon) != null) {
                                                                              id = R.id.flashon;
                                                                              // If the layout lacks flashon: id was just set to
                                                                              // flashon, this lookup returns null, and the test
                                                                              // below fails. Every enclosing block then closes
                                                                              // without a return, and the code after the nest
                                                                              // looks up the name of flashon for the exception
                                                                              // message.
                                                                              ImageView flashOn = (ImageView)ViewBindings.findChildViewById(root, R.id.flashon);
                                                                              if (flashOn != null) {
                                                                                 id = R.id.flashtext;
                                                                                 // flashtext is checked after flashon, so a layout
                                                                                 // missing both reports flashon.
                                                                                 if ((TextView)ViewBindings.findChildViewById(root, R.id.flashtext) != null) {
                                                                                    id = R.id.inf;
                                                                                    if ((ImageView)ViewBindings.findChildViewById(root, R.id.inf) != null) {
                                                                                       id = R.id.infobutton;
                                                                                       // infobutton is kept as infoButton. inf, checked
                                                                                       // just before it, is a different view and is not
                                                                                       // stored.
                                                                                       ImageView infoButton = (ImageView)ViewBindings.findChildViewById(root, R.id.infobutton);
                                                                                       if (infoButton != null) {
                                                                                          id = R.id.linear_btn;
                                                                                          // linear_btn must be a LinearLayout and is checked
                                                                                          // only for presence. Because of the cast, a
                                                                                          // ConstraintLayout at that id would throw instead.
                                                                                          if ((LinearLayout)ViewBindings.findChildViewById(root, R.id.linear_btn) != null) {
                                                                                             // This root cast depends on nothing found so far. If
                                                                                             // the inflated root is not a ConstraintLayout, it
                                                                                             // throws ClassCastException, but only after every
                                                                                             // earlier lookup has passed, so a missing earlier
                                                                                             // view is reported first.
                                                                                             ConstraintLayout rootLayout = (ConstraintLayout)root;
                                                                                             id = R.id.musicicon;
                                                                                             if ((ImageView)ViewBindings.findChildViewById(root, R.id.musicicon) != null) {
                                                                                                id = R.id.musiclayout;
                                                                                                // musiclayout must be a LinearLayout, unlike
                                                                                                // ConstraintLayout containers such as claplayout.
                                                                                                // Changing its type in the layout requires changing
                                                                                                // this cast too.
                                                                                                if ((LinearLayout)ViewBindings.findChildViewById(root, R.id.musiclayout) != null) {
                                                                                                   id = R.id.native_1;
                                                                                                   // The three native_ frames are kept. A layout that
                                                                                                   // drops any one of them cannot be inflated through
                                                                                                   // this method.
                                                                                                   FrameLayout native1 = (FrameLayout)ViewBindings.findChildViewById(root, R.id.native_1);
                                                                                                   if (native1 != null) {
                                                                                                      id = R.id.native_2;
                                                                                                      FrameLayout native2 = (FrameLayout)ViewBindings.findChildViewById(root, R.id.native_2);
                                                                                                      if (native2 != null) {
                                                                                                         id = R.id.native_3;
                                                                                                         FrameLayout native3 = (FrameLayout)ViewBindings.findChildViewById(root, R.id.native_3);
                                                                                                         if (native3 != null) {
                                                                                                            // notification, notification_layout and
                                                                                                            // notificationicon are presence checks only. The
                                                                                                            // only notification-related view stored is
                                                                                                            // setting_notification.
                                                                                                            id = R.id.notification;
                                                                                                            if ((TextView)ViewBindings.findChildViewById(root, R.id.notification) != null) {
                                                                                                               id = R.id.notification_layout;
                                                                                                               // notification_layout, like batterymodelayout and
                                                                                                               // claplayout, must be a ConstraintLayout for the
                                                                                                               // cast to pass.
                                                                                                               if ((ConstraintLayout)ViewBindings.findChildViewById(root, R.id.notification_layout) != null) {
                                                                                                                  id = R.id.notificationicon;
                                                                                                                  if ((ImageView)ViewBindings.findChildViewById(root, R.id.notificationicon) != null) {
                                                                                                                     id = R.id.onhr;
                                                                                                                     // onhr and the later sixhr, tenm, thirtymints, twehr
                                                                                                                     // and twntyf TextViews are all required, and none of
                                                                                                                     // them is stored.
                                                                                                                     if ((TextView)ViewBindings.findChildViewById(root, R.id.onhr) != null) {
                                                                                                                        id = R.id.pocketmodelayout;
                                                                                                                        // pocketmodelayout through pointtwo are further
                                                                                                                        // presence checks. A type mismatch on any of them
                                                                                                                        // throws ClassCastException before the null test
                                                                                                                        // runs.
                                                                                                                        if ((ConstraintLayout)ViewBindings.findChildViewById(root, R.id.pocketmodelayout) != null) {
                                                                                                                           id = R.id.pockettext;
                                                                                                                           if ((TextView)ViewBindings.findChildViewById(root, R.id.pockettext) != null) {
                                                                                                                              id = R.id.pointonelayout;
                                                                                                                              // pointonelayout is a ConstraintLayout, while
                                                                                                                              // pointthree and pointtwo are TextViews. pointthree
                                                                                                                              // is checked before pointtwo, which only matters for
                                                                                                                              // which id a layout missing both would report.
                                                                                                                              if ((ConstraintLayout)ViewBindings.findChildViewById(root, R.id.pointonelayout) != null) {
                                                                                                                                 id = R.id.pointthree;
                                                                                                                                 if ((TextView)ViewBindings.findChildViewById(root, R.id.pointthree) != null) {
                                                                                                                                    id = R.id.pointtwo;
                                                                                                                                    if ((TextView)ViewBindings.findChildViewById(root, R.id.pointtwo) != null) {
                                                                                                                                       id = R.id.radioGroup;
                                                                                                                                       // The radioGroup view becomes toneGroup. It is
                                                                                                                                       // looked up after its Tone_ children were checked at
                                                                                                                                       // the start, so the order of checks does not follow
                                                                                                                                       // the view tree.
                                                                                                                                       RadioGroup toneGroup = (RadioGroup)ViewBindings.findChildViewById(root, R.id.radioGroup);
                                                                                                                                       if (toneGroup != null) {
                                                                                                                                          id = R.id.scroll_view;
                                                                                                                                          // scroll_view and scrollView are two distinct ids
                                                                                                                                          // that differ only in underscore and case. The first
                                                                                                                                          // must be a ScrollView and is kept; the second must
                                                                                                                                          // be a HorizontalScrollView and is only checked.
                                                                                                                                          ScrollView scrollView = (ScrollView)ViewBindings.findChildViewById(root, R.id.scroll_view);
                                                                                                                                          if (scrollView != null) {
                                                                                                                                             id = R.id.scrollView;
                                                                                                                                             if ((HorizontalScrollView)ViewBindings.findChildViewById(root, R.id.scrollView) != null) {
                                                                                                                                                id = R.id.setting_notification;
                                                                                                                                                ImageView settingNotification = (ImageView)ViewBindings.findChildViewById(root, R.id.setting_notification);
                                                                                                                                                if (settingNotification != null) {
                                                                                                                                                   id = R.id.sixhr;
                                                                                                                                                   // sixhr and soundstext are checked between the
                                                                                                                                                   // stored setting_notification and switch_1. Removing
                                                                                                                                                   // either breaks inflate, though the binding uses
                                                                                                                                                   // neither.
                                                                                                                                                   if ((TextView)ViewBindings.findChildViewById(root, R.id.sixhr) != null) {
                                                                                                                                                      id = R.id.soundstext;
                                                                                                                                                      if ((TextView)ViewBindings.findChildViewById(root, R.id.soundstext) != null) {
                                                                                                                                                         id = R.id.switch_1;
                                                                                                                                                         // The cast to SwitchCompat ties this lookup to the
                                                                                                                                                         // appcompat widget. A framework Switch placed at
                                                                                                                                                         // switch_1 in the layout throws ClassCastException
                                                                                                                                                         // here, even though the id is present.
                                                                                                                                                         SwitchCompat switch1 = (SwitchCompat)ViewBindings.findChildViewById(root, R.id.switch_1);
                                                                                                                                                         if (switch1 != null) {
                                                                                                                                                            id = R.id.taptoactivatetext;
                                                                                                                                                            if ((TextView)ViewBindings.findChildViewById(root, R.id.taptoactivatetext) != null) {
                                                                                                                                                               id = R.id.tenm;
                                                                                                                                                               if ((TextView)ViewBindings.findChildViewById(root, R.id.tenm) != null) {
                                                                                                                                                                  id = R.id.thirtymints;
                                                                                                                                                                  if ((TextView)ViewBindings.findChildViewById(root, R.id.thirtymints) != null) {
                                                                                                                                                                     id = R.id.tickSeekBar;
                                                                                                                                                                     // tickSeekBar is kept, and here the id and the field
                                                                                                                                                                     // share the same name, unlike most stored views in
                                                                                                                                                                     // this method.
                                                                                                                                                                     SeekBar tickSeekBar = (SeekBar)ViewBindings.findChildViewById(root, R.id.tickSeekBar);
                                                                                                                                                                     if (tickSeekBar != null) {
                                                                                                                                                                        id = R.id.timeiamge;
                                                                                                                                                                        // timeiamge is matched exactly as spelled in the
                                                                                                                                                                        // layout. Correcting the spelling on only one side
                                                                                                                                                                        // makes inflate throw for this id.
                                                                                                                                                                        if ((ImageView)ViewBindings.findChildViewById(root, R.id.timeiamge) != null) {
                                                                                                                                                                           id = R.id.timelayout;
                                                                                                                                                                           if ((LinearLayout)ViewBindings.findChildViewById(root, R.id.timelayout) != null) {
                                                                                                                                                                              id = R.id.toolbar;
                                                                                                                                                                              // toolbar is checked before toolbartext, so a layout
                                                                                                                                                                              // missing both reports toolbar.
                                                                                                                                                                              if ((ConstraintLayout)ViewBindings.findChildViewById(root, R.id.toolbar) != null) {
                                                                                                                                                                                 id = R.id.toolbartext;
                                                                                                                                                                                 TextView toolbarTitle = (TextView)ViewBindings.findChildViewById(root, R.id.toolbartext);
                                                                                                                                                                                 // toolbartext is the last view kept in a local;
                                                                                                                                                                                 // every lookup after it is a presence check.
                                                                                                                                                                                 if (toolbarTitle != null) {
                                                                                                                                                                                    id = R.id.twehr;
                                                                                                                                                                                    if ((TextView)ViewBindings.findChildViewById(root, R.id.twehr) != null) {
                                                                                                                                                                                       id = R.id.twntyf;
                                                                                                                                                                                       if ((TextView)ViewBindings.findChildViewById(root, R.id.twntyf) != null) {
                                                                                                                                                                                          id = R.id.whistlealert;
                                                                                                                                                                                          // whistlealert and whistletext are the last two
                                                                                                                                                                                          // checks. Once whistletext passes, construction is
                                                                                                                                                                                          // reached and the throw below cannot run.
                                                                                                                                                                                          if ((ConstraintLayout)ViewBindings.findChildViewById(root, R.id.whistlealert) != null) {
                                                                                                                                                                                             id = R.id.whistletext;
                                                                                                                                                                                             if ((TextView)ViewBindings.findChildViewById(root, R.id.whistletext) != null) {
                                                                                                                                                                                                // Arguments follow the constructor's parameter
                                                                                                                                                                                                // order. The inflated root is passed both first and
                                                                                                                                                                                                // as the rootLayout argument, which is why
                                                                                                                                                                                                // contentLayout and rootLayout end up as the same
                                                                                                                                                                                                // view.
                                                                                                                                                                                                return new AiAntiTheftBinding(
                                                                                                                                                                                                   rootLayout,
                                                                                                                                                                                                   activateButton,
                                                                                                                                                                                                   aiBasicBatteryMode,
                                                                                                                                                                                                   aiBasicClapMode,
                                                                                                                                                                                                   aiBasicPocketMode,
                                                                                                                                                                                                   aiBasicWhistleAlert,
                                                                                                                                                                                                   backButton,
                                                                                                                                                                                                   banner1,
                                                                                                                                                                                                   banner2,
                                                                                                                                                                                                   aiButton,
                                                                                                                                                                                                   basicButton,
                                                                                                                                                                                                   flashOn,
                                                                                                                                                                                                   infoButton,
                                                                                                                                                                                                   rootLayout,
                                                                                                                                                                                                   native1,
                                                                                                                                                                                                   native2,
                                                                                                                                                                                                   native3,
                                                                                                                                                                                                   toneGroup,
                                                                                                                                                                                                   scrollView,
                                                                                                                                                                                                   settingNotification,
                                                                                                                                                                                                   switch1,
                                                                                                                                                                                                   tickSeekBar,
                                                                                                                                                                                                   toolbarTitle
                                                                                                                                                                                                );
                                                                                                                                                                                             }
                                                                                                                                                                                          }
                                                                                                                                                                                       }
                                                                                                                                                                                    }
                                                                                                                                                                                 }
                                                                                                                                                                              }
                                                                                                                                                                           }
                                                                                                                                                                        }
                                                                                                                                                                     }
                                                                                                                                                                  }
                                                                                                                                                               }
                                                                                                                                                            }
                                                                                                                                                         }
                                                                                                                                                      }
                                                                                                                                                   }
                                                                                                                                                }
                                                                                                                                             }
                                                                                                                                          }
                                                                                                                                       }
                                                                                                                                    }
                                                                                                                                 }
                                                                                                                              }
                                                                                                                           }
                                                                                                                        }
                                                                                                                     }
                                                                                                                  }
                                                                                                               }
                                                                                                            }
                                                                                                         }
                                                                                                      }
                                                                                                   }
                                                                                                }
                                                                                             }
                                                                                          }
                                                                                       }
                                                                                    }
                                                                                 }
                                                                              }
                                                                           }
                                                                        }
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when some lookup returned null. getResourceName turns the numeric id into its
      // full resource name, in the form package:id/entry, so the message names the missing view.
      // id only ever holds generated view ids from the lookups above.
      String resourceName = root.getResources().getResourceName(id);
      // A NullPointerException is thrown even though nothing was dereferenced, so callers see a
      // missing view as this exception type, never as a null return.
      throw new NullPointerException("Missing required view with ID: " + resourceName);
   }
}
