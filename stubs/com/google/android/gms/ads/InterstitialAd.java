// Stand-in for the ad SDK's interstitial ad, which can't be had here: only what the app calls.
package com.google.android.gms.ads;

/**
 * A full-screen ad. There is no ad network here, so no ad loads by itself: it counts as loaded only
 * after a test calls markLoaded().
 */
public class InterstitialAd {

    private AdListener listener;
    private boolean loaded;

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Asks for an ad; with no ad network nothing arrives.
     */
    public void loadAd() {
    }

    /**
     * For tests only: an ad has arrived.
     */
    public void markLoaded() {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Shows a loaded ad, which the user then closes at once; the ad is used up.
     */
    public void show() {
        if (!loaded)
            return;
        loaded = false;
        listener.onAdClosed();
    }
}
