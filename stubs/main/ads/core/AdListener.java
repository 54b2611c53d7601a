// Stand-in for the ad SDK's AdListener (the SDK is not available here).
package ads.core;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
