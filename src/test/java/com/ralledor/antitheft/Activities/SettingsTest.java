/*
 * Tests the settings screen's rows and its alarm tone dialog under Robolectric, tapping through
 * the shared host helpers and reading intents, dialogs, toasts and stored preferences. The tone
 * test follows one SettingsActivity across four openings of the dialog, so the tone saved in the
 * first decides what the later ones restore. Preview playback goes through the activity's
 * mediaPlayer field, which the test reads after each step to see which player plays or whether it
 * was released.
 */
package com.ralledor.antitheft.Activities;

import static host.AppHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.widget.RadioGroup;

import com.ralledor.antitheft.MainActivity;
import com.ralledor.findmyphone.R;

import locale.LocalePrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** The settings screen (jobs C1-C2): its rows and the alarm tone dialog. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // Every media source gets a 500 ms duration and no preparation delay, so preview players
        // can start and report playing.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    private SettingsActivity open() {
        return launch(SettingsActivity.class);
    }

    @Test
    public void rowsOpenTheirScreensIntentsAndDialogs() {
        assertEquals(InAppPurchaseActivity.class.getName(), screen(tapAndSettle(open(), R.id.premiumlayout)));
        assertEquals(MainActivity.class.getName(), screen(tapAndSettle(open(), R.id.backbutton)));
        // The language screen receives a setting extra, which makes it return to settings instead
        // of continuing into the intro.
        Intent language = tapAndSettle(open(), R.id.languagelayout);
        assertEquals(LanguageActivity.class.getName(), screen(language));
        assertTrue(language.hasExtra("setting"));
        // The rate row opens the exit screen, where the rate dialog lives.
        assertEquals(ExitActivity.class.getName(), screen(tapAndSettle(open(), R.id.ratelayout)));

        SettingsActivity settings = open();
        Intent privacy = tapAndSettle(settings, R.id.policylayout);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://legal.example/statement.html", privacy.getDataString());

        // Share starts nothing directly; it shows a dialog whose share button sends a chooser
        // wrapping an ACTION_SEND whose text ends with the package name.
        assertNull(tapAndSettle(settings, R.id.shareapp));
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.sharebtn).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(app.getPackageName()));
        assertFalse(share.isShowing());
        tapAndSettle(settings, R.id.shareapp);
        share = ShadowDialog.getLatestDialog();
        // The later button only closes the dialog.
        share.findViewById(R.id.later).performClick();
        assertFalse(share.isShowing());

        // The vibrate row: the icon starts from the stored setting and each tap flips both.
        prefs.edit().putBoolean("SETTING_VIBRATOR", true).apply();
        settings = open();
        // With the stored value true, the icon starts as checked.
        assertEquals(R.drawable.vibrator_check, image(settings, R.id.vibratecheck));
        tapAndSettle(settings, R.id.vibratecheck);
        // The value is read back with the opposite default so a missing key fails the check.
        assertFalse(prefs.getBoolean("SETTING_VIBRATOR", true));
        assertEquals(R.drawable.vibrator_uncheck, image(settings, R.id.vibratecheck));
        tapAndSettle(settings, R.id.vibratecheck);
        assertTrue(prefs.getBoolean("SETTING_VIBRATOR", false));
        assertEquals(R.drawable.vibrator_check, image(settings, R.id.vibratecheck));
    }

    private static Dialog toneDialog(SettingsActivity settings) {
        // Opens the tone dialog from the alarm row and requires that it shows.
        settings.findViewById(R.id.alarmlayout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private String tone(int raw) {
        // Builds the android.resource URI form of a raw resource id, matching what LocalePrefs
        // stores for the chosen tone.
        return "android.resource://" + app.getPackageName() + "/" + raw;
    }

    @Test
    public void toneDialogPreviewsAppliesAndSavesTheCheckedTone() {
        // LocalePrefs reads the stored ringtone URI back, so the test sees what Apply saved.
        LocalePrefs locale = new LocalePrefs(app);
        SettingsActivity settings = open();
        Dialog dialog = toneDialog(settings);
        RadioGroup group = dialog.findViewById(R.id.radioGroup);
        // With nothing saved yet, the first tone is checked.
        assertEquals(R.id.Tone_1, group.getCheckedRadioButtonId());
        dialog.findViewById(R.id.Tone_3).performClick();
        // The first preview's player is kept: picking Tone_2 must stop it and put a new, playing
        // player in mediaPlayer.
        MediaPlayer caralarm = settings.mediaPlayer;
        assertTrue(caralarm.isPlaying());
        dialog.findViewById(R.id.Tone_2).performClick();
        assertFalse(caralarm.isPlaying());
        assertTrue(settings.mediaPlayer.isPlaying());
        dialog.findViewById(R.id.AlaramActivatebtn).performClick();
        // Apply saves Tone_2 as the tonealarm raw URI and its radio id in AlarmPrefs, toasts,
        // releases the preview so mediaPlayer is null, and closes.
        assertEquals(tone(R.raw.tonealarm), locale.getRingtoneUri().toString());
        assertEquals(R.id.Tone_2, app.getSharedPreferences("AlarmPrefs", 0).getInt("selectedRadioButtonId", -1));
        assertEquals(app.getString(R.string.soundapplied), ShadowToast.getTextOfLatestToast());
        assertNull(settings.mediaPlayer);
        assertFalse(dialog.isShowing());

        // Reopened on the saved tone; screen off stops a preview; the cross closes without saving.
        dialog = toneDialog(settings);
        group = dialog.findViewById(R.id.radioGroup);
        assertEquals(R.id.Tone_2, group.getCheckedRadioButtonId());
        dialog.findViewById(R.id.Tone_4).performClick();
        MediaPlayer preview = settings.mediaPlayer;
        assertTrue(preview.isPlaying());
        // A screen-off broadcast stops the playing preview and clears mediaPlayer; settle lets the
        // receiver run first.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        settle();
        assertFalse(preview.isPlaying());
        assertNull(settings.mediaPlayer);
        dialog.findViewById(R.id.Tone_3).performClick();
        preview = settings.mediaPlayer;
        // The cross stops the Tone_3 preview and closes without saving, so the stored tone is
        // still tonealarm.
        dialog.findViewById(R.id.crossdialog).performClick();
        assertFalse(preview.isPlaying());
        assertFalse(dialog.isShowing());
        assertEquals(tone(R.raw.tonealarm), locale.getRingtoneUri().toString());

        // Nothing checked: a prompt, and the dialog stays; the restored tone applies as it is.
        dialog = toneDialog(settings);
        group = dialog.findViewById(R.id.radioGroup);
        // clearCheck leaves no radio checked, so Apply only prompts and keeps the dialog open.
        group.clearCheck();
        dialog.findViewById(R.id.AlaramActivatebtn).performClick();
        assertEquals(app.getString(R.string.pleaseselect), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.crossdialog).performClick();
        dialog = toneDialog(settings);
        // Reopened, the dialog restores Tone_2 and Apply saves the same tone again.
        dialog.findViewById(R.id.AlaramActivatebtn).performClick();
        assertEquals(tone(R.raw.tonealarm), locale.getRingtoneUri().toString());
        assertFalse(dialog.isShowing());
    }
}
