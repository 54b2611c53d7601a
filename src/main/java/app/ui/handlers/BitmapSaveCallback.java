/*
 * Takes a bitmap delivered by the GL view's callback and writes it as a JPEG into the effects
 * thumbnail folder on a new background thread. It then switches to the UI thread, recycles the
 * bitmap and, if saving returned a path, loads that file as a thumbnail into host.thumbView. The
 * file name comes from host.fileName.
 */
package app.ui.handlers;

import android.graphics.Bitmap;

import app.thumbnail.ThumbnailLoader;
import app.util3.FileUtils;
import app.util.AppUtils;

import com.desasdk.camera.views.ImageGLSurfaceView;
import com.bellatia.videoplayer.EffectThumbCallback;

import java.io.File;

public class BitmapSaveCallback implements ImageGLSurfaceView.g {
    public final EffectThumbCallback host;

    public BitmapSaveCallback(EffectThumbCallback host) { this.host = host; }

    @Override
    public void a(final Bitmap bitmap) {
        // The write runs off the UI thread so encoding and file output do not block it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String path = AppUtils.saveBitmapAsJpeg(FileUtils.getEffectsThumbnailDir(host.activity.activity),
                        host.fileName, bitmap);
                host.activity.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The bitmap is recycled only here, after the save call has returned, so
                        // the write never reads a recycled bitmap.
                        bitmap.recycle();
                        // A null path skips the thumbnail load, but the bitmap is recycled either
                        // way.
                        if (path != null) {
                            ThumbnailLoader.loadThumbnail(host.activity.activity,
                                    new File(path), host.thumbView, false);
                        }
                    }
                });
            }
        }).start();
    }
}
