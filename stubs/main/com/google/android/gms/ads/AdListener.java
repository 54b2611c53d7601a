// Stand-in for the ad SDK's AdListener (the SDK is not available here).
package com.google.android.gms.ads;

/**
 * Only onAdLoaded is declared here, while the SDK's AdListener also has callbacks such as
 * onAdFailedToLoad, onAdOpened and onAdClosed.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }
}
