package app.resources;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

public final class ShowAdInLayout extends AdListener {
    public final FrameLayout layout;
    public final AdView adView;

    public ShowAdInLayout(FrameLayout frameLayout, AdView view) {
        this.layout = frameLayout;
        this.adView = view;
    }

    /**
     * Shows the frame, then attaches the ad in place of any banner it held, so a refresh that
     * runs onAdLoaded again keeps one banner.
     */
    @Override
    public void onAdLoaded() {
        this.layout.setVisibility(View.VISIBLE);
        this.layout.removeAllViews();
        this.layout.addView(this.adView);
    }
}
