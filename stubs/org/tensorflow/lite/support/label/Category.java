// Stand-in for org.tensorflow.lite.support.label.Category of the TensorFlow Lite support library
// (tensorflow-lite-task-audio is not served): one labelled score.
package org.tensorflow.lite.support.label;

public final class Category {
    private final int index;
    private final String label;
    private final String displayName;
    private final float score;

    public Category(int index, String label, String displayName, float score) {
        this.index = index;
        this.label = label;
        this.displayName = displayName;
        this.score = score;
    }

    public int getIndex() {
        return index;
    }

    public String getLabel() {
        return label;
    }

    public String getDisplayName() {
        return displayName;
    }

    public float getScore() {
        return score;
    }
}
