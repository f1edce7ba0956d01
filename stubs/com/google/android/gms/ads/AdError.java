// Stand-in for the Google Mobile Ads error of an ad that could not be shown.
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        // Only the message is kept; the real error also carries a code and domain.
        return "AdError: " + message;
    }
}
