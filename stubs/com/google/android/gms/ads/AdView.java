// Stand-in for the Google Mobile Ads banner view: a plain View that keeps its unit id, listener
// and request, and loads nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private String adUnitId;
    private AdListener adListener;
    private AdRequest request;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Keeps the request only: no listener call and no check that size and unit id are set, which
     * the real view requires.
     */
    public void loadAd(AdRequest request) {
        this.request = request;
    }
}
