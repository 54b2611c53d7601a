// Stand-in for the ad SDK's AdSize (the SDK is not available here): an adaptive banner size in dp.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    public final int widthDp;
    public final int heightDp;

    public AdSize(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    /** Adaptive banner for the given width in dp; 50 dp high. */
    public static AdSize a(Context context, int widthDp) {
        // Height is fixed at 50 dp, while the SDK computes adaptive banner height from the width.
        return new AdSize(widthDp, 50);
    }
}
