// Stand-in for the maker's GL image renderer (not available here): shows the bitmap as it is;
// the filter config is recorded, not drawn.
package com.desasdk.camera.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class ImageGLSurfaceView extends View {

    public interface SurfaceCreatedCallback {
        void surfaceCreated();
    }

    /** Receives the result bitmap. */
    public interface g {
        void a(Bitmap bitmap);
    }

    private SurfaceCreatedCallback surfaceCreatedCallback;
    private Bitmap bitmap;
    private String filterConfig = "";

    public ImageGLSurfaceView(Context context) {
        super(context);
    }

    public ImageGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Called back when the view is attached, or at once if it already is. */
    public void setSurfaceCreatedCallback(SurfaceCreatedCallback callback) {
        surfaceCreatedCallback = callback;
        if (callback != null && isAttachedToWindow()) callback.surfaceCreated();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (surfaceCreatedCallback != null) surfaceCreatedCallback.surfaceCreated();
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public void setFilterWithConfig(String config) {
        filterConfig = config == null ? "" : config;
    }

    public String getFilterConfig() {
        return filterConfig;
    }

    /** Hands a copy of the current bitmap to the callback; without a bitmap nothing is called. */
    public void getResultBitmap(g callback) {
        if (bitmap == null || bitmap.isRecycled()) return;
        callback.a(bitmap.copy(Bitmap.Config.ARGB_8888, false));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null && !bitmap.isRecycled()) {
            canvas.drawBitmap(bitmap, null, new Rect(0, 0, getWidth(), getHeight()), null);
        }
    }
}
