package com.bellatia.videoplayer;

import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;

import com.google.android.gms.ads.AdView;

/**
 * Adds the banner to its container when onAdLoaded runs and hides the container 15 s later.
 */
public class BannerAdListener extends AdListener{

    public final FrameLayout container;
    public final AdView adView;

    public BannerAdListener(VideoPlayerActivity activity, FrameLayout container, AdView adView){
        this.container = container;
        this.adView = adView;
    }

    @Override
    public void onAdLoaded() {
        // Show ad container:
        container.setVisibility(View.VISIBLE);
        container.removeAllViews();
        container.addView(adView);

        // Auto hide after 15 seconds:
        Handler handler = new Handler();
        // 15000 ms after showing, HideAdRunnable hides the container.
        handler.postDelayed(new HideAdRunnable(this), 15000);
    }
}
