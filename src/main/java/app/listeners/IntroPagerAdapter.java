package app.listeners;

import com.ralledor.antitheft.Activities.IntroductionActivity;

/**
 * The pager has one page per entry in the activity's layouts array.
 */
public final class IntroPagerAdapter extends x1.a_2 {
    public final IntroductionActivity activity;

    public IntroPagerAdapter(IntroductionActivity introductionActivity) {
        this.activity = introductionActivity;
    }

    @Override
    public final int a() {
        int[] layouts = this.activity.layouts;
        // layouts must be assigned before the pager asks for its count. If it is null, this throws
        // instead of reporting zero pages.
        if (layouts == null) {
            n9.f_2.B("layouts");
            throw null;
        }
        return layouts.length;
    }
}
