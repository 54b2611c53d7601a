package app.resources;

import android.view.View;

import com.google.android.gms.ads.AdView;

public final class ShowAdAction extends c.d.b.a.a.c_2 {
    public final AdView adView;

    public ShowAdAction(AdView view) {
        this.adView = view;
    }

    /**
     * Makes the held ad view visible when M is called.
     */
    @Override
    public void M() {
        this.adView.setVisibility(View.VISIBLE);
    }
}
