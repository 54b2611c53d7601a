/*
 * Decodes the image at `path`, sampled for a three-column grid, and hands it to the UI thread. A
 * new thread saves it as name + ".jpg" in the images thumbnail folder. The UI thread then recycles
 * it and loads `file` into the view. A null decode shows the broken-link drawable instead.
 */
package media.thumbs;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.ImageView;

import app.resources.DimenRes;
import app.resources.DrawableIds;
import app.thumbnail.ThumbnailLoader;
import app.util3.FileUtils;
import app.util3.ScreenUtils;
import app.util.AppUtils;

import java.io.File;

public final class ScaledImageTask implements Runnable {
    public final Activity activity;
    public final File file;
    public final ImageView imageView;
    public final String name;
    public final String path;

    public ScaledImageTask(Activity activity, final String path, final String name, final File file, final ImageView imageView) {
        this.activity = activity;
        this.path = path;
        this.name = name;
        this.file = file;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        // Four normal paddings are subtracted from the screen width before it is split into
        // columns. For example, a 1080 px screen with 12 px padding gives 1080 - 48 = 1032, and
        // integer division by 3 gives a target width of 344 px.
        int padding = activity.getResources().getDimensionPixelSize(DimenRes.paddingNormal) * 4;
        // three thumbnails per row
        final Bitmap thumbnail = AppUtils.decodeSampledBitmap(path, (ScreenUtils.getScreenWidth(activity) - padding) / 3);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (thumbnail != null) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            AppUtils.saveBitmapAsJpeg(FileUtils.getImagesThumbnailDir(activity), name + ".jpg", thumbnail);
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The bitmap is recycled only after the save on the worker
                                    // thread has finished with it.
                                    thumbnail.recycle();
                                    ThumbnailLoader.loadThumbnail(activity, file, imageView, true);
                                }
                            });
                        }
                    }).start();
                } else {
                    // Unlike the audio task, this branch leaves the view's background colour
                    // untouched.
                    imageView.setImageResource(DrawableIds.ic_xxl_link_broken_gray_padding_20);
                }
            }
        });
    }
}
