/*
 * Runs one deferred navigation step chosen by the mode string finish. "fragment" does nothing,
 * "finish" closes the context activity, and "splash" hands off to
 * CurrentActivityHolder.continueFromSplash. Every other mode starts a new instance of the given
 * activity's class with two string extras, and "finishes" also closes the context afterward.
 */
package ads;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.internal.play_billing.CurrentActivityHolder;

import androidx.appcompat.app.AppCompatActivity;
import kotlin.jvm.internal.Intrinsics;

public final class NavigateTask implements Runnable {
    public final String finish;
    public final AppCompatActivity context;
    public final Activity activity;
    public final String value1;
    public final String value1Detail;
    public final String value2;
    public final String value2Detail;

    /**
     * The order here is value1, value1Detail, value2, value2Detail, unlike InterstitialCallback,
     * so callers must pair the arguments to match.
     */
    public NavigateTask(Activity activity, AppCompatActivity baseActivity, String finish, String value1, String value1Detail, String value2, String value2Detail) {
        this.finish = finish;
        this.context = baseActivity;
        this.activity = activity;
        this.value1 = value1;
        this.value1Detail = value1Detail;
        this.value2 = value2;
        this.value2Detail = value2Detail;
    }

    @Override
    public final void run() {
        String finish = this.finish;
        Intrinsics.checkNotNullParameter(finish, "$finish");
        AppCompatActivity context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        String value1 = this.value1;
        Intrinsics.checkNotNullParameter(value1, "$value1");
        String value1Detail = this.value1Detail;
        Intrinsics.checkNotNullParameter(value1Detail, "$value1Detail");
        String value2 = this.value2;
        Intrinsics.checkNotNullParameter(value2, "$value2");
        String value2Detail = this.value2Detail;
        Intrinsics.checkNotNullParameter(value2Detail, "$value2Detail");
        // hashCode picks a case and equals confirms it, because different strings can share a
        // hash; a hash match whose text differs breaks out to the default path below.
        switch (finish.hashCode()) {
            case -1650269616:
                if (finish.equals("fragment")) {
                    return;
                }
                break;
            case -1274442605:
                if (finish.equals("finish")) {
                    context.finish();
                    return;
                }
                break;
            case -895866265:
                if (finish.equals("splash")) {
                    // "splash" passes the context to continueFromSplash and starts no activity here.
                    CurrentActivityHolder.continueFromSplash(context);
                    return;
                }
                break;
            default:
                break;
        }
        // Any other mode opens the target activity with the two extras
        Intent intent = new Intent(context, activity.getClass());
        // value1 and value2 are extra keys and the detail strings are their values; if the two
        // keys are equal, the second put overwrites the first.
        intent.putExtra(value1, value1Detail);
        intent.putExtra(value2, value2Detail);
        context.startActivity(intent);
        // Of the modes that start an activity, only "finishes" also closes the context; areEqual
        // compares the strings by content.
        if (!Intrinsics.areEqual(finish, "finishes")) {
            return;
        }
        context.finish();
    }
}
