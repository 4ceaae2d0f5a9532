// Stand-in for the User Messaging Platform's ConsentForm (the SDK is not served here): dismissed at once.
package com.google.android.ump;

import android.app.Activity;

public class ConsentForm {
    ConsentForm() {
    }

    public void show(Activity activity, OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
