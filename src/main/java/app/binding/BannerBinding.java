/*
 * Looks up a banner block's views inside an inflated root view and packs three of them into an
 * immutable holder. bind and bindSecond run the same chain of lookups over two sets of IDs, so one
 * layout can carry two separate banner blocks. Before each lookup the ID is saved, so when a view
 * is missing the exception names the first absent one.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import com.ralledor.findmyphone.R;


public final class BannerBinding {
    public final LinearLayout bannerArea;
    public final RelativeLayout bannerLayout;
    public final FrameLayout nativeContainer;

    public BannerBinding(LinearLayout bannerArea, RelativeLayout bannerLayout, FrameLayout nativeContainer) {
        this.bannerArea = bannerArea;
        this.bannerLayout = bannerLayout;
        this.nativeContainer = nativeContainer;
    }

    /**
     * Checks banner_area, bannerLayout, native_container and then txt_banner, stopping at the
     * first null; for example, if bannerLayout is missing, id still holds R.id.bannerLayout when
     * the throw is reached. txt_banner has to exist, but it is not kept in the result.
     */
    public static BannerBinding bind(View rootView) {
        int id = R.id.banner_area;
        LinearLayout bannerArea = ViewBindings.findChildViewById(rootView, R.id.banner_area);
        if (bannerArea != null) {
            id = R.id.bannerLayout;
            RelativeLayout bannerLayout = ViewBindings.findChildViewById(rootView, R.id.bannerLayout);
            if (bannerLayout != null) {
                id = R.id.native_container;
                FrameLayout nativeContainer = ViewBindings.findChildViewById(rootView, R.id.native_container);
                if (nativeContainer != null) {
                    // the root view must be a RelativeLayout
                    RelativeLayout rootLayout = (RelativeLayout) rootView;
                    id = R.id.txt_banner;
                    if ((TextView) ViewBindings.findChildViewById(rootView, R.id.txt_banner) != null) {
                        return new BannerBinding(bannerArea, bannerLayout, nativeContainer);
                    }
                }
            }
        }

        // Any failed lookup ends here; getResourceName turns the saved ID into its resource name
        // for the message, so callers get a NullPointerException, never a null binding.
        throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(id));
    }

    /**
     * Same chain as bind, but over the IDs ending in 2, so it binds the second banner block of a
     * layout that holds both.
     */
    public static BannerBinding bindSecond(View rootView) {
        int id = R.id.banner_area2;
        LinearLayout bannerArea = ViewBindings.findChildViewById(rootView, R.id.banner_area2);
        if (bannerArea != null) {
            id = R.id.bannerLayout2;
            RelativeLayout bannerLayout = ViewBindings.findChildViewById(rootView, R.id.bannerLayout2);
            if (bannerLayout != null) {
                id = R.id.native_container2;
                FrameLayout nativeContainer = ViewBindings.findChildViewById(rootView, R.id.native_container2);
                if (nativeContainer != null) {
                    // the root view must be a RelativeLayout
                    RelativeLayout rootLayout = (RelativeLayout) rootView;
                    id = R.id.txt_banner2;
                    if ((TextView) ViewBindings.findChildViewById(rootView, R.id.txt_banner2) != null) {
                        return new BannerBinding(bannerArea, bannerLayout, nativeContainer);
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(id));
    }
}
