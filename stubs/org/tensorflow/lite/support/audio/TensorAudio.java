// Stand-in for org.tensorflow.lite.support.audio.TensorAudio of the TensorFlow Lite support library
// (tensorflow-lite-task-audio is not served): a ring buffer of the latest mono samples, filled from
// an AudioRecord without blocking.
package org.tensorflow.lite.support.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;

public final class TensorAudio {
    private final float[] ring;
    private int next;

    public TensorAudio(int sampleCount) {
        ring = new float[sampleCount];
    }

    /** Appends what the record has ready (up to one buffer) and returns the number of samples read. */
    public int load(AudioRecord record) {
        int n;
        float[] in = new float[ring.length];
        if (record.getAudioFormat() == AudioFormat.ENCODING_PCM_FLOAT) {
            n = record.read(in, 0, in.length, AudioRecord.READ_NON_BLOCKING);
        } else {
            short[] pcm = new short[ring.length];
            n = record.read(pcm, 0, pcm.length, AudioRecord.READ_NON_BLOCKING);
            for (int i = 0; i < n; i++) {
                in[i] = pcm[i] / 32768f;
            }
        }
        for (int i = 0; i < n; i++) {
            ring[next] = in[i];
            next = (next + 1) % ring.length;
        }
        return n;
    }

    /** The buffered samples, oldest first. */
    public float[] getSamples() {
        float[] out = new float[ring.length];
        for (int i = 0; i < ring.length; i++) {
            out[i] = ring[(next + i) % ring.length];
        }
        return out;
    }
}
