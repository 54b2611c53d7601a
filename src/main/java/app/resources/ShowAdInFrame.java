package app.resources;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

public final class ShowAdInFrame extends c.d.b.a.a.c_2 {
    public final FrameLayout layout;
    public final AdView adView;

    public ShowAdInFrame(FrameLayout frameLayout, AdView adView) {
        this.layout = frameLayout;
        this.adView = adView;
    }

    /**
     * Shows the frame, then attaches the ad. Calling M again with the same attached ad view throws
     * IllegalStateException.
     */
    @Override
    public void M() {
        this.layout.setVisibility(View.VISIBLE);
        this.layout.addView(this.adView);
    }
}
