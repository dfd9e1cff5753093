// Stand-in for org.tensorflow.lite.task.audio.classifier.Classifications of the TensorFlow Lite task
// audio library (not served): the categories of one classification head.
package org.tensorflow.lite.task.audio.classifier;

import java.util.List;

import org.tensorflow.lite.support.label.Category;

public final class Classifications {
    private final List<Category> categories;

    Classifications(List<Category> categories) {
        this.categories = categories;
    }

    public List<Category> getCategories() {
        return categories;
    }
}
