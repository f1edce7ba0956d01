// Stand-in for Google Mobile Ads' start: it reports completion at once, with no adapters.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Completes at once on the caller's thread with no adapters; the real start is
        // asynchronous.
        listener.onInitializationComplete(Collections::emptyMap);
    }
}
