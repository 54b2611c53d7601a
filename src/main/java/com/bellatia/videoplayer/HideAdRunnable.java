/*
 * Sets the listener's ad container to GONE when run; BannerAdListener posts it 15 seconds after an
 * ad loads.
 */
package com.bellatia.videoplayer;

import android.view.View;

public class HideAdRunnable implements Runnable{

    public final BannerAdListener listener;

    public HideAdRunnable(BannerAdListener listener){
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.container.setVisibility(View.GONE);
    }
}
