// Stand-in for the ad SDK's AdRequest (the SDK is not available here).
package com.google.android.gms.ads;

public final class AdRequest {
    AdRequest() {
    }

    /**
     * This Builder has only build(), while the SDK's Builder also takes keywords, extras and other
     * request settings.
     */
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
