// Stand-in for the Unity Ads banner: a plain View whose load keeps the listener and reports
// nothing.
package com.unity3d.services.banners;

import android.content.Context;
import android.view.View;

public class BannerView extends View {
    private IListener listener;

    public BannerView(Context context) {
        super(context);
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    /**
     * Loads nothing and never calls the listener, unlike Unity Ads.
     */
    public void load() {
    }

    public interface IListener {
    }
}
