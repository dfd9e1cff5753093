// Stand-in for org.tensorflow.lite.task.audio.classifier.AudioClassifier of the TensorFlow Lite task
// audio library (not served, and no model is shipped). It records 16 kHz mono float audio, as the
// YAMNet model the app's labels come from, and labels each window from the signal itself: a short,
// loud, broadband burst is "Clapping" (58); a sustained narrow tone between 500 Hz and 5 kHz is
// "Whistling" (35); what is left scores "Silence" (494), never above 0.5.
package org.tensorflow.lite.task.audio.classifier;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.tensorflow.lite.support.audio.TensorAudio;
import org.tensorflow.lite.support.label.Category;

public final class AudioClassifier {
    private static final int SAMPLE_RATE = 16000;
    private static final int WINDOW = 15600;
    private static final int FRAME = 512;

    private AudioClassifier() {
    }

    /** The model file is not read: the rule below stands in for it. */
    public static AudioClassifier createFromFile(Context context, String modelPath) throws IOException {
        return new AudioClassifier();
    }

    public TensorAudio createInputTensorAudio() {
        return new TensorAudio(WINDOW);
    }

    public AudioRecord createAudioRecord() {
        int min = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_FLOAT);
        return new AudioRecord(MediaRecorder.AudioSource.VOICE_RECOGNITION, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_FLOAT, Math.max(min, WINDOW * 4 * 2));
    }

    public List<Classifications> classify(TensorAudio audio) {
        float[] x = audio.getSamples();
        int frames = x.length / FRAME;
        double[] rms = new double[frames];
        double[] flatness = new double[frames];
        double[] peakHz = new double[frames];
        double[] concentration = new double[frames];
        for (int f = 0; f < frames; f++) {
            double[] re = new double[FRAME];
            double[] im = new double[FRAME];
            double sum = 0;
            for (int i = 0; i < FRAME; i++) {
                double s = x[f * FRAME + i];
                sum += s * s;
                re[i] = s * (0.5 - 0.5 * Math.cos(2 * Math.PI * i / (FRAME - 1)));
            }
            rms[f] = Math.sqrt(sum / FRAME);
            fft(re, im);
            int half = FRAME / 2;
            double total = 0, logSum = 0, best = -1;
            int bestBin = 1;
            double[] p = new double[half];
            for (int k = 1; k < half; k++) {
                p[k] = re[k] * re[k] + im[k] * im[k] + 1e-12;
                total += p[k];
                logSum += Math.log(p[k]);
                if (p[k] > best) {
                    best = p[k];
                    bestBin = k;
                }
            }
            flatness[f] = Math.exp(logSum / (half - 1)) / (total / (half - 1));
            peakHz[f] = bestBin * (double) SAMPLE_RATE / FRAME;
            double near = 0;
            for (int k = Math.max(1, bestBin - 2); k <= Math.min(half - 1, bestBin + 2); k++) {
                near += p[k];
            }
            concentration[f] = near / total;
        }

        // Clapping: the loudest frame is broadband, stands well above the rest and is short.
        int loudest = 0;
        for (int f = 1; f < frames; f++) {
            if (rms[f] > rms[loudest]) loudest = f;
        }
        double peak = rms[loudest];
        double clap = 0;
        if (peak > 0) {
            double[] sorted = rms.clone();
            java.util.Arrays.sort(sorted);
            double median = sorted[frames / 2];
            int loudFrames = 0;
            for (double r : rms) {
                if (r > peak / 4) loudFrames++;
            }
            clap = Math.min(1, flatness[loudest] / 0.3) * Math.min(1, peak / 0.05)
                    * Math.min(1, 4.0 / loudFrames) * (1 - median / peak);
        }

        // Whistling: most frames carry one narrow peak between 500 Hz and 5 kHz.
        double tonal = 0;
        for (int f = 0; f < frames; f++) {
            if (rms[f] > 0.01 && peakHz[f] >= 500 && peakHz[f] <= 5000 && concentration[f] > 0.5) {
                tonal += concentration[f];
            }
        }
        double whistle = tonal / frames;

        List<Category> categories = new ArrayList<>();
        categories.add(new Category(58, "Clapping", "Clapping", (float) clap));
        categories.add(new Category(35, "Whistling", "Whistling", (float) whistle));
        categories.add(new Category(494, "Silence", "Silence", (float) (0.5 * (1 - Math.max(clap, whistle)))));
        Collections.sort(categories, (a, b) -> Float.compare(b.getScore(), a.getScore()));
        List<Classifications> out = new ArrayList<>();
        out.add(new Classifications(categories));
        return out;
    }

    /** In-place radix-2 FFT; the length must be a power of two. */
    private static void fft(double[] re, double[] im) {
        int n = re.length;
        for (int i = 1, j = 0; i < n; i++) {
            int bit = n >> 1;
            for (; (j & bit) != 0; bit >>= 1) j ^= bit;
            j ^= bit;
            if (i < j) {
                double t = re[i]; re[i] = re[j]; re[j] = t;
                t = im[i]; im[i] = im[j]; im[j] = t;
            }
        }
        for (int len = 2; len <= n; len <<= 1) {
            double ang = -2 * Math.PI / len;
            for (int i = 0; i < n; i += len) {
                for (int k = 0; k < len / 2; k++) {
                    double wr = Math.cos(ang * k), wi = Math.sin(ang * k);
                    int a = i + k, b = i + k + len / 2;
                    double xr = re[b] * wr - im[b] * wi, xi = re[b] * wi + im[b] * wr;
                    re[b] = re[a] - xr; im[b] = im[a] - xi;
                    re[a] += xr; im[a] += xi;
                }
            }
        }
    }
}
