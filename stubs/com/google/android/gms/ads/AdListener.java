// Stand-in for the ad SDK's ad listener, which can't be had here: only what the app calls.
package com.google.android.gms.ads;

/**
 * Listens to an interstitial ad.
 */
public abstract class AdListener {

    /**
     * Called when the ad has been closed.
     */
    public void onAdClosed() {
    }
}
