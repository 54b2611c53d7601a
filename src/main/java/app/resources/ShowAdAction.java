package app.resources;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

public final class ShowAdAction extends AdListener {
    public final AdView adView;

    public ShowAdAction(AdView view) {
        this.adView = view;
    }

    /**
     * Makes the held ad view visible when onAdLoaded is called.
     */
    @Override
    public void onAdLoaded() {
        this.adView.setVisibility(View.VISIBLE);
    }
}
