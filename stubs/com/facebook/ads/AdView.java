// Stand-in for the Audience Network banner: a plain View whose load keeps its config and
// reports nothing.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {
    private LoadConfig loadConfig;

    public AdView(Context context) {
        super(context);
    }

    public LoadConfig buildLoadAdConfig() {
        return new LoadConfig();
    }

    /**
     * Keeps the config only; unlike the real banner, the listener is never told of a load or
     * error.
     */
    public void loadAd(LoadConfig loadConfig) {
        this.loadConfig = loadConfig;
    }

    public static class LoadConfig {
        private AdListener adListener;

        public LoadConfig withAdListener(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public LoadConfig build() {
            return this;
        }
    }
}
