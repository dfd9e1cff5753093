// Stand-in for org.tensorflow.lite.support.label.Category of the TensorFlow Lite support library
// (tensorflow-lite-task-audio is not served): one labelled score. The app reads its fields by their
// short names a (index), b (label), c (display name) and d (score).
package org.tensorflow.lite.support.label;

public final class Category {
    public final int a;
    public final String b;
    public final String c;
    public final float d;

    public Category(int index, String label, String displayName, float score) {
        this.a = index;
        this.b = label;
        this.c = displayName;
        this.d = score;
    }

    public float getScore() {
        return d;
    }
}
