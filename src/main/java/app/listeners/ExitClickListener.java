/*
 * Handles clicks on ExitActivity's buttons, with the selector chosen at construction deciding the
 * action. A click finishes the activity stack, opens a five-star rating dialog, or moves to
 * MainActivity, SelvoRaActivity, DontTouchActivity or AIAntiTheftActivity. Most screen changes go
 * through ActivityLauncher.launchActivity with an ad placement. The two gated ones first check
 * ServiceUtils.aiAntiTheftRunning and the "basiai" preference, and when either is set they show
 * the clap stop dialog instead. The rating branch stores its star views and dialog on the activity
 * before wiring each star to a StarClickListener.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.NoOpLambda;
import com.ralledor.antitheft.Activities.AIAntiTheftActivity;
import com.ralledor.antitheft.Activities.ClapsandWhistle.SelvoRaActivity;
import com.ralledor.antitheft.Activities.DontTouchActivity;
import com.ralledor.antitheft.Activities.ExitActivity;
import com.ralledor.antitheft.MainActivity;
import com.ralledor.findmyphone.R;
import app.utils.ServiceUtils;
import app.utils.ActivityLauncher;
import app.ads.AdPlacements;
import app.settings.AppSettings;
import kotlin.jvm.internal.Intrinsics;

public final class ExitClickListener implements View.OnClickListener {

    /**
     * 0 finishes the activity stack, 1 opens the rating dialog, 2 to 5 open MainActivity,
     * SelvoRaActivity, DontTouchActivity and AIAntiTheftActivity through ActivityLauncher, and any
     * other value starts AIAntiTheftActivity directly.
     */
    public final int selector;
    public final ExitActivity activity;

    public ExitClickListener(ExitActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ExitActivity exitActivity = this.activity;

        switch (selector) {
            case 0:
                Intrinsics.checkNotNullParameter(exitActivity, "this$0");
                // finishAffinity finishes this activity and every activity below it in the current
                // task that shares its affinity, rather than returning to a previous screen.
                exitActivity.finishAffinity();
                break;

            case 1:
                // Shows the rating dialog with five star buttons
                Intrinsics.checkNotNullParameter(exitActivity, "this$0");
                View dialogView = LayoutInflater.from(exitActivity).inflate(R.layout.rate_dialogue, null);

                AlertDialog.Builder builder = new AlertDialog.Builder(exitActivity, R.style.RoundedCornersDialog);

                builder.setView(dialogView);

                // The close button and both text views are cast without a null check, so
                // rate_dialogue must define btnclose, enjoytext and giveusstart, or the setText
                // calls below throw.
                Button closeButton = (Button) dialogView.findViewById(R.id.btnclose);

                TextView enjoyText = (TextView) dialogView.findViewById(R.id.enjoytext);

                TextView giveUsText = (TextView) dialogView.findViewById(R.id.giveusstart);

                // Five slots filled from star1 to star5 in order, so a star's array index is its
                // position minus one.
                ImageView[] stars = new ImageView[5];
                View starView = dialogView.findViewById(R.id.star1);
                Intrinsics.checkNotNullExpressionValue(starView, "findViewById(...)");

                ImageView star = (ImageView) starView;
                stars[0] = star;

                starView = dialogView.findViewById(R.id.star2);
                Intrinsics.checkNotNullExpressionValue(starView, "findViewById(...)");
                star = (ImageView) starView;
                stars[1] = star;

                starView = dialogView.findViewById(R.id.star3);
                Intrinsics.checkNotNullExpressionValue(starView, "findViewById(...)");
                star = (ImageView) starView;
                stars[2] = star;

                starView = dialogView.findViewById(R.id.star4);
                Intrinsics.checkNotNullExpressionValue(starView, "findViewById(...)");
                star = (ImageView) starView;
                stars[3] = star;

                starView = dialogView.findViewById(R.id.star5);
                Intrinsics.checkNotNullExpressionValue(starView, "findViewById(...)");
                star = (ImageView) starView;
                stars[4] = star;

                // Stored on the activity before the loop, because the loop reads the stars back
                // through getStarImages().
                exitActivity.starImages = stars;

                enjoyText.setText(exitActivity.getResources().getString(R.string.enjoyourapp));
                closeButton.setText(exitActivity.getResources().getString(R.string.cancel));

                giveUsText.setText(exitActivity.getResources().getString(R.string.pleasegiveus));

                AlertDialog dialog = builder.create();

                Intrinsics.checkNotNullExpressionValue(dialog, "create(...)");
                // Kept on the activity as exitDialog, while the close button below receives the
                // same dialog object directly.
                exitActivity.exitDialog = dialog;
                dialog.show();
                dialog.setCancelable(true);
                int count = exitActivity.getStarImages().length;

                // Each star gets its own StarClickListener carrying its index from 0 to 4; for
                // example, star3 gets index 2.
                for (int index = 0; index < count; ++index) {
                    ImageView starImage = exitActivity.getStarImages()[index];
                    starImage.setOnClickListener(new StarClickListener(exitActivity, index));
                }

                // The close button only dismisses the dialog, using DialogDismissListener with
                // selector 0.
                closeButton.setOnClickListener(new DialogDismissListener(dialog, 0));
                break;

            case 2:
                Intrinsics.checkNotNullParameter(exitActivity, "this$0");
                ActivityLauncher.launchActivity(exitActivity, new MainActivity(), "", "finishes", AdPlacements.interstitialExitToMain);
                break;
            case 3:
                Intrinsics.checkNotNullParameter(exitActivity, "this$0");
                // Trace: with aiAntiTheftRunning false and "basiai" false (its default when
                // unset), SelvoRaActivity is launched and the branch ends; if either is true,
                // control falls through to showClapStopDialog followed by a toast.
                if (!ServiceUtils.aiAntiTheftRunning) {
                    AppSettings settings = exitActivity.settings;
                    Intrinsics.checkNotNull(settings);
                    if (!settings.prefs.getBoolean("basiai", false)) {
                        ActivityLauncher.launchActivity(exitActivity, new SelvoRaActivity(), "", "finishes", AdPlacements.interstitialExitToSelvoRa);
                        break;
                    }
                }

                exitActivity.showClapStopDialog();
                Toast.makeText(exitActivity, exitActivity.getResources().getString(R.string.deactaiantitheft), Toast.LENGTH_SHORT).show();
                break;
            case 4:
                Intrinsics.checkNotNullParameter(exitActivity, "this$0");
                // Same gate as selector 3, but the open path leads to DontTouchActivity with the
                // home-to-don't-touch placement.
                if (!ServiceUtils.aiAntiTheftRunning) {
                    AppSettings settings = exitActivity.settings;
                    Intrinsics.checkNotNull(settings);
                    if (!settings.prefs.getBoolean("basiai", false)) {
                        ActivityLauncher.launchActivity(exitActivity, new DontTouchActivity(), "", "finishes", AdPlacements.interstitialHomeToDontTouch);
                        break;
                    }
                }

                exitActivity.showClapStopDialog();
                Toast.makeText(exitActivity, exitActivity.getResources().getString(R.string.deactaiantitheft), Toast.LENGTH_SHORT).show();
                break;
            case 5:
                Intrinsics.checkNotNullParameter(exitActivity, "this$0");
                ActivityLauncher.launchActivity(exitActivity, new AIAntiTheftActivity(), "", "finishes", AdPlacements.interstitialExitToAiAntiTheft);
                break;
            // Used for selectors other than 0 to 5; unlike selector 5, it skips ActivityLauncher
            // and its ad placement and passes the intent to NoOpLambda.INTENT_SETUP before
            // startActivity.
            default:
                Intrinsics.checkNotNullParameter(exitActivity, "this$0");
                NoOpLambda launcher = NoOpLambda.INTENT_SETUP;
                Intent intent = new Intent(exitActivity, AIAntiTheftActivity.class);
                launcher.invoke(intent);
                exitActivity.startActivity(intent);
        }

    }


}
