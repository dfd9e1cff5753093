// Stand-in for the User Messaging Platform (com.google.android.ump, not served by the registries this build can reach):
// no consent server, so consent is answered at once as not required and ads may be requested.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {
    void show(Activity activity, OnConsentFormDismissedListener listener);

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
