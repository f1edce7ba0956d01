// Stand-in for the User Messaging Platform's entry point: the consent form is shown only if one
// is required, and none is here.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public class UserMessagingPlatform {
    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation(context);
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener onDismissed) {
        // Never shows a form, unlike the real SDK when one is required.
        onDismissed.onConsentFormDismissed(null);
    }
}
