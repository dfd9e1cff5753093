/*
 * Runs one pass of sound classification over live microphone audio and then reposts itself on the
 * owning service's handler, which forms a polling loop. Each pass starts the service's
 * AudioRecord, loads its samples into the shared TensorAudio, classifies them and scans every
 * returned category. A category scoring above 0.5 can start that service's alarm or sound when the
 * settings and isAlarmAllowed permit it. The mode chosen at construction fixes which concrete
 * service class the Service is cast to and which categories count: the whistle index, the
 * clap-like labels, or both. The service's audioRecord, appSettings, mediaPlayer and handler
 * fields are read afresh on every pass, so the service must have set them before the task first
 * runs.
 */
package app.antitheft.ai;

import android.app.Service;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.ralledor.antitheft.Services.AllAIServices;
import com.ralledor.antitheft.Services.BasicAIServices.BasicAIClapService;
import com.ralledor.antitheft.Services.BasicAIServices.BasicAIWhistleAlertService;
import com.ralledor.antitheft.Services.MyServices;
import com.ralledor.antitheft.Services.WhistleServices;

import app.settings.AppSettings;
import app.utils.ServiceUtils;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import org.tensorflow.lite.support.audio.TensorAudio;
import org.tensorflow.lite.support.label.Category;
import org.tensorflow.lite.task.audio.classifier.AudioClassifier;
import org.tensorflow.lite.task.audio.classifier.Classifications;

public final class AudioDetectionTask implements Runnable {

    /**
     * Shared across passes; each pass loads the record's current samples into it before
     * classifying.
     */
    public final TensorAudio audioSource;
    public final Service service;
    public final AudioClassifier classifier;
    /**
     * Selects the branch in run: 0 for AllAIServices, 1 for BasicAIClapService, 2 for
     * BasicAIWhistleAlertService, 3 for MyServices, and any other value for WhistleServices; the
     * service passed in must be an instance of that class.
     */
    public final int mode;
    public AudioDetectionTask(Service service,TensorAudio audioSource,AudioClassifier classifier, int mode){
        this.mode=mode;
        this.service=service;
        this.audioSource=audioSource;
        this.classifier=classifier;

    }
    @Override
        public void run() {
        switch (mode) {
            default: {
                try {
                    AudioRecord audioRecord = ((WhistleServices) service).audioRecord;
                    // A null audioRecord raises UninitializedPropertyAccessException, which the
                    // catch below logs, so the pass skips classification but still goes on to
                    // reschedule.
                    if (audioRecord == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("audioRecord");
                        throw null;
                    }
                    // Recording is started on every pass, not only the first, and the field is
                    // then read again before loading.
                    audioRecord.startRecording();
                    AudioRecord loadedRecord = ((WhistleServices) service).audioRecord;
                    if (loadedRecord == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("audioRecord");
                        throw null;
                    }
                    // Pulls the record's samples into audioSource; classify then returns one
                    // Classifications per model output head, and every category of every head is
                    // scanned.
                    audioSource.load(loadedRecord);
                    Iterator<Classifications> iterator = classifier.classify(audioSource).iterator();

                    while (iterator.hasNext()) {
                        for (Category category : iterator.next().getCategories()) {
                            // appSettings is re-read for each category. If it is null, the
                            // pass ends at the first category.
                            AppSettings settings = ((WhistleServices) service).appSettings;
                            if (settings == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("appSettings");
                                throw null;
                            }

                            // Index 35 is the classifier's whistle category
                            if (settings.isWhistleActive() && category.getScore() > 0.5 && category.getIndex() == 35) {
                                Log.d("clapcheck", "Label " + category.getLabel() + " \n\n");
                                Log.d("clapcheck", "Name" + category.getDisplayName() + "\n\n");
                                // isAlarmAllowed is checked before the player is touched, so a
                                // refused alarm skips the alert entirely.
                                if (ServiceUtils.isAlarmAllowed(service)) {
                                    MediaPlayer player = ((WhistleServices) service).mediaPlayer;
                                    // The alert starts only when there is no player yet or it is
                                    // not playing, so repeated detections every 500 ms do not
                                    // restart a sound that is already playing.
                                    if (player == null || !player.isPlaying()) {
                                        WhistleServices.triggerAlert((WhistleServices) service);
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    String msg = e.getMessage();
                    Log.e("error", msg != null ? msg : "");
                }
                // This cast sits outside the try, so it throws from run if the service is not a
                // WhistleServices; a null handler here ends the loop quietly, while the numbered
                // branches throw instead.
                Handler handler = ((WhistleServices) service).handler;
                if (handler != null) {
                    // Reposts the same task 500 ms later; nothing else is carried between passes.
                    handler.postDelayed(this, 500L);
                }
                return;
            }

            case 2: {
                try {
                    AudioRecord audioRecord = ((BasicAIWhistleAlertService) service).audioRecord;
                    if (audioRecord == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("audioRecord");
                        throw null;
                    }
                    audioRecord.startRecording();
                    AudioRecord loadedRecord = ((BasicAIWhistleAlertService) service).audioRecord;
                    if (loadedRecord == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("audioRecord");
                        throw null;
                    }
                    audioSource.load(loadedRecord);
                    Iterator<Classifications> iterator = classifier.classify(audioSource).iterator();
                    while (iterator.hasNext()) {
                        for (Category category : iterator.next().getCategories()) {
                            // This branch reads no settings, so any category at index 35 scoring
                            // above 0.5 can start the alert.
                            if (category.getScore() > 0.5 && category.getIndex() == 35) {
                                Log.d("clapcheck", "Label " + category.getLabel() + " \n\n");
                                Log.d("clapcheck", "Name" + category.getDisplayName() + "\n\n");
                                if (ServiceUtils.isAlarmAllowed(service)) {
                                    MediaPlayer player = ((BasicAIWhistleAlertService) service).mediaPlayer;
                                    if (player == null || !player.isPlaying()) {
                                        BasicAIWhistleAlertService.startAlert((BasicAIWhistleAlertService) service);
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    String message = e.getMessage();
                    if (message == null) {
                        message = "";
                    }

                    Log.e("error", message);
                }

                // This read is outside the try, so a null handler throws out of run rather than
                // being logged.
                Handler handler = ((BasicAIWhistleAlertService) service).handler;
                if (handler == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("handler");
                    throw null;
                }
                handler.postDelayed(this, 500L);
                return;
            }
            case 1: {
                try {
                    AudioRecord audioRecord = ((BasicAIClapService) service).audioRecord;
                    if (audioRecord == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("audioRecord");
                        throw null;
                    }

                    audioRecord.startRecording();
                    AudioRecord loadedRecord = ((BasicAIClapService) service).audioRecord;
                    if (loadedRecord == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("audioRecord");
                        throw null;
                    }
                    audioSource.load(loadedRecord);
                    Iterator<Classifications> iterator = classifier.classify(audioSource).iterator();

                    while (iterator.hasNext()) {
                        for (Category category : iterator.next().getCategories()) {
                            AppSettings settings = ((BasicAIClapService) service).appSettings;
                            if (settings == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("appSettings");
                                throw null;
                            }
                            // With the activation preference off or absent, every category is
                            // skipped, but recording and classification still run on each pass.
                            if (!settings.prefs.getBoolean("BASIC_AI_CLAP_ACTIVATION", false)) {
                                continue;
                            }

                            String label = category.getLabel();
                            // Labels are matched by exact, case-sensitive text, and the alarm
                            // permission check is folded into the same condition.
                            if (category.getScore() > 0.5 && (Intrinsics.areEqual(label, "Clapping") || Intrinsics.areEqual(label, "Hands")
                                    || Intrinsics.areEqual(label, "Finger snapping"))
                                    && ServiceUtils.isAlarmAllowed(service)) {
                                MediaPlayer player = ((BasicAIClapService) service).mediaPlayer;
                                if (player == null || !player.isPlaying()) {
                                    BasicAIClapService.startAlarm((BasicAIClapService) service);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    String message = e.getMessage();
                    if (message == null) {
                        message = "";
                    }

                    // A null exception message is logged as an empty string.
                    Log.e("error", message);
                }

                Handler handler = ((BasicAIClapService) service).handler;
                if (handler == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("handler");
                    throw null;
                }
                handler.postDelayed(this, 500L);
                return;
            }
            case 0: {
                try{
                    AudioRecord audioRecord =  ((AllAIServices) service).audioRecord;
                    if (audioRecord == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("audioRecord");
                        throw null;
                    }
                    audioRecord.startRecording();
                    AudioRecord loadedRecord = ((AllAIServices) service).audioRecord;
                    if (loadedRecord == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("audioRecord");
                        throw null;
                    }
                    audioSource.load(loadedRecord);
                    Iterator<Classifications> iterator = classifier.classify(audioSource).iterator();
                    // These flags gather matches across all heads and categories, so the alarm
                    // decision is made once per pass after the scan instead of once per category.
                    boolean clapDetected = false;
                    boolean whistleDetected = false;
                    while (iterator.hasNext()) {
                        for (Category category : iterator.next().getCategories()) {
                            // appSettings is read for each category; a null value throws, and the
                            // catch abandons the whole pass, so no sound starts even if a flag was
                            // already set.
                            AppSettings settings = ((AllAIServices) service).appSettings;
                            if (settings == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("appSettings");
                                throw null;
                            }
                            settings.prefs.getBoolean("clapmode", false);
                            settings = ((AllAIServices) service).appSettings;
                            if (settings == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("appSettings");
                                throw null;
                            }
                            settings.prefs.getBoolean("whistlemode", false);

                            // Once set, a flag stays true for the rest of the pass and later
                            // categories cannot clear it.
                            if (!clapDetected) {
                                String label = category.getLabel();
                                clapDetected = category.getScore() > 0.5 && (Intrinsics.areEqual(label, "Clapping")
                                        || Intrinsics.areEqual(label, "Hands") || Intrinsics.areEqual(label, "Finger snapping"));
                            }
                            if (!whistleDetected) {
                                whistleDetected = category.getScore() > 0.5 && category.getIndex() == 35;
                            }
                        }
                    }

                    AppSettings clapSettings = ((AllAIServices) service).appSettings;
                    if (clapSettings == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("appSettings");
                        throw null;
                    }
                    // Clap and whistle are handled independently, so if both were detected and
                    // both modes are on, onSoundDetected runs twice in one pass.
                    if (clapSettings.prefs.getBoolean("clapmode", false) && clapDetected) {
                        ((AllAIServices) service).onSoundDetected();
                        if (ServiceUtils.isAlarmAllowed(service)) {
                            MediaPlayer player = ((AllAIServices) service).mediaPlayer;
                            if (player == null || !player.isPlaying()) {
                                ((AllAIServices) service).startNotificationSound();
                            }
                        }

                        // The toast appears whenever clap mode is on and a clap was detected, even
                        // when isAlarmAllowed refused or the sound was already playing.
                        Toast.makeText(service, "AI clap detected", Toast.LENGTH_SHORT).show();
                    }

                    AppSettings whistleSettings = ((AllAIServices) service).appSettings;
                    if (whistleSettings == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("appSettings");
                        throw null;
                    }
                    if (whistleSettings.prefs.getBoolean("whistlemode", false) && whistleDetected) {
                        ((AllAIServices) service).onSoundDetected();
                        if (ServiceUtils.isAlarmAllowed(service)) {
                            MediaPlayer player = ((AllAIServices) service).mediaPlayer;
                            if (player == null || !player.isPlaying()) {
                                ((AllAIServices) service).startNotificationSound();
                            }
                        }

                        Toast.makeText(service, "AI whistle detected", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Errors here only print a stack trace, and the pass still falls through to
                    // reschedule.
                    e.printStackTrace();
                }

                Handler handler = ((AllAIServices) service).handler;
                if (handler == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("handler");
                    throw null;
                }

                // post has no delay, so the next pass is queued at once and this mode polls as
                // fast as the handler's looper runs it, not every 500 ms.
                handler.post(this);
                return;
            }
            case 3: {
                try {
                    AudioRecord audioRecord = ((MyServices) service).audioRecord;
                    if (audioRecord != null) {
                        audioRecord.startRecording();
                    }
                    audioSource.load(((MyServices) service).audioRecord);
                    Iterator<Classifications> iterator = classifier.classify(audioSource).iterator();
                    while (iterator.hasNext()) {
                        for (Category category : iterator.next().getCategories()) {
                            AppSettings settings = ((MyServices) service).appSettings;
                            if (settings == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("appSettings");
                                throw null;
                            }
                            // Clap matching in this branch is gated by isMyServiceActive, read
                            // afresh for each category.
                            boolean clapEnabled = settings.isMyServiceActive();
                            AppSettings whistleSettings = ((MyServices) service).appSettings;
                            if (whistleSettings == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("appSettings");
                                throw null;
                            }
                            whistleSettings.isWhistleActive();
                            if (!clapEnabled) {
                                continue;
                            }

                            String label = category.getLabel();
                            // Same clap labels and strict 0.5 threshold as the other clap
                            // branches.
                            if (category.getScore() > 0.5 && (Intrinsics.areEqual(label, "Clapping") || Intrinsics.areEqual(label, "Hands")
                                    || Intrinsics.areEqual(label, "Finger snapping"))) {
                                Log.d("clapcheck", "Label " + label + " \n\n");
                                Log.d("clapcheck", "Name" + category.getDisplayName() + "\n\n");
                                if (ServiceUtils.isAlarmAllowed(service)) {
                                    MediaPlayer player = ((MyServices) service).mediaPlayer;
                                    if (player == null || !player.isPlaying()) {
                                        MyServices.triggerAlert((MyServices) service);
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    String message = e.getMessage();
                    Log.e("error", message == null ? "" : message);
                }

                Handler handler = ((MyServices) service).handler;
                if (handler == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("handler");
                    throw null;
                }
                // Reschedules every 500 ms, like modes 1 and 2 and the default branch.
                handler.postDelayed(this, 500L);
                return;
            }
        }

    }
}
