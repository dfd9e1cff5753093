package app.listeners;

import android.view.View;
import android.widget.ImageView;

import com.ralledor.antitheft.Activities.ExitActivity;
import com.ralledor.findmyphone.R;

/**
 * One star of the rate dialog. A tap fills the stars up to and including this one; four or five
 * stars open the store page, fewer open a feedback e-mail. The dialog is then closed.
 */
public final class StarClickListener implements View.OnClickListener {
    public final ExitActivity activity;
    public final int index;

    public StarClickListener(ExitActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        ExitActivity activity = this.activity;
        ImageView[] stars = activity.getStarImages();
        for (int i = 0; i < stars.length; i++) {
            stars[i].setImageResource(i <= index ? R.drawable.star_filled : R.drawable.star_empty);
        }
        if (index >= 3) {
            ExitActivity.openPlayStore(activity);
        } else {
            ExitActivity.sendFeedbackEmail(activity);
        }
        activity.exitDialog.dismiss();
    }
}
