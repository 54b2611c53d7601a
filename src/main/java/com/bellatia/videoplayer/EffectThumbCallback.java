/*
 * Defers rendering of one effect thumbnail until its GL surface exists, then draws the shared
 * preview bitmap through the given filter config and passes the rendered bitmap to a
 * BitmapSaveCallback built from these fields.
 */
package com.bellatia.videoplayer;

import android.graphics.Bitmap;
import android.widget.ImageView;

import app.ui.handlers.BitmapSaveCallback;

import com.desasdk.camera.views.ImageGLSurfaceView;

public class EffectThumbCallback implements ImageGLSurfaceView.SurfaceCreatedCallback{

    public final VideoPlayerActivity activity;
    public final ImageGLSurfaceView glView;
    public final Bitmap bitmap;
    public final String filterConfig, fileName;
    public final ImageView thumbView;

    public EffectThumbCallback(VideoPlayerActivity activity, ImageGLSurfaceView glView, Bitmap bitmap, String filterConfig, String fileName, ImageView thumbView){
        this.activity = activity;
        this.glView = glView;
        this.bitmap = bitmap;
        this.filterConfig = filterConfig;
        this.fileName = fileName;
        this.thumbView = thumbView;
    }

    /**
     * Once the surface exists, renders the preview with the filter; BitmapSaveCallback caches the
     * result and shows it in thumbView.
     */
    @Override
    public void surfaceCreated() {
        // The image and filter are set before getResultBitmap is called, so the requested result
        // is the preview with this filter applied.
        glView.setImageBitmap(bitmap);
        glView.setFilterWithConfig(filterConfig);
        glView.getResultBitmap(new BitmapSaveCallback(this));
    }
}
