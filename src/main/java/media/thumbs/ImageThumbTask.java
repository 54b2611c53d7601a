/*
 * Fetches a thumbnail with AppUtils.loadAudioThumbnail and hands the result to the UI thread. If
 * the result is null, the view gets the broken-link drawable on a black background. Otherwise a
 * new thread saves the bitmap as name + ".jpg" in the audio thumbnail folder. The UI thread then
 * recycles the bitmap and has ThumbnailLoader load `file` into the view.
 */
package media.thumbs;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import app.resources.DrawableIds;
import app.thumbnail.ThumbnailLoader;
import app.util3.FileUtils;
import app.util.AppUtils;

import java.io.File;

public final class ImageThumbTask implements Runnable {
    public final Activity activity;
    public final File file;
    public final ImageView imageView;
    public final boolean isVideo;
    public final String name;
    public final String path;

    public ImageThumbTask(Activity activity, final String path,
                          final String name, final boolean flag,
                          final File file, final ImageView imageView) {
        this.activity = activity;
        this.path = path;
        this.name = name;
        // Chooses between the centre-cropped and plain loader variants after the save.
        this.isVideo = flag;
        this.file = file;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        // The call runs on whichever thread runs this task, and every view change is posted
        // through runOnUiThread.
        final Bitmap thumbnail = AppUtils.loadAudioThumbnail(this.activity, this.path);
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (thumbnail != null) {
                    // The JPEG write goes to its own thread, so the UI thread is not held up by
                    // disk work.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            AppUtils.saveBitmapAsJpeg(FileUtils.getAudioThumbnailDir(activity), name + ".jpg", thumbnail);
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Recycling happens only after saveBitmapAsJpeg has returned,
                                    // because a recycled bitmap can no longer be written out.
                                    thumbnail.recycle();
                                    if (isVideo) {
                                        ThumbnailLoader.loadThumbnailWithPlaceholder(activity, file, imageView, true);
                                    } else {
                                        ThumbnailLoader.loadThumbnail(activity, file, imageView, true);
                                    }
                                }
                            });
                        }
                    }).start();
                    return;
                }
                // This is reached only when no thumbnail was produced, because the success branch
                // returns early.
                imageView.setImageResource(DrawableIds.ic_xxl_link_broken_gray_padding_20);
                imageView.setBackgroundColor(Color.BLACK);
            }
        });
    }
}
