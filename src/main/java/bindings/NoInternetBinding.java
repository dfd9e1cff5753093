/*
 * Holds the four views of the no-internet screen in final fields, set once by the constructor with
 * no lookups or checks.
 */
package bindings;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

/** View binding of activity_no_internet (NoInternetActivity). */
public final class NoInternetBinding {
    /**
     * root and main are separate parameters, and nothing here stops a caller from passing the same
     * layout for both.
     */
    public final RelativeLayout root;
    public final RelativeLayout main;
    public final AppCompatButton retryButton;
    public final TextView textDialogTitle;

    public NoInternetBinding(RelativeLayout root, RelativeLayout main, AppCompatButton retryButton, TextView textDialogTitle) {
        this.root = root;
        this.main = main;
        this.retryButton = retryButton;
        this.textDialogTitle = textDialogTitle;
    }
}
