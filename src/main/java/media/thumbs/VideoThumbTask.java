/*
 * Builds a full-screen-kind video frame, or falls back to a bundled placeholder image. It then
 * follows the same save-then-load chain as the other thumbnail tasks: the caller's thread decodes,
 * a new thread writes the JPEG, and the UI thread recycles the bitmap and loads `file`.
 */
package media.thumbs;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.widget.ImageView;

import app.resources.DrawableIds;
import app.thumbnail.ThumbnailLoader;
import app.util3.FileUtils;
import app.util.AppUtils;

import java.io.File;

/**
 * Makes a video thumbnail, saves it as name + ".jpg" in the video thumbnail folder, then loads it.
 * isVideo chooses the loader variant that fits and centre-crops the image.
 */
public final class VideoThumbTask implements Runnable {
    public final Activity activity;
    public final String name;
    public final String path;
    public final boolean isVideo;
    public final File file;
    public final ImageView imageView;

    public VideoThumbTask(Activity activity, final String path, final String name, final boolean video, final File file, final ImageView imageView) {
        this.activity = activity;
        this.path = path;
        this.isVideo = video;
        this.name = name;
        this.file = file;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        // FULL_SCREEN_KIND asks for a large frame, and createVideoThumbnail returns null when no
        // frame can be taken from the file.
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
        if (bitmap == null) {
            // With this fallback there is no broken-link branch, so the later steps always save
            // and load.
            bitmap = BitmapFactory.decodeResource(activity.getResources(), DrawableIds.no_thumbnail_video);
        }
        // The bitmap is copied into a final local because the anonymous Runnables below can only
        // capture effectively final variables.
        final Bitmap thumbnail = bitmap;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Saving runs on a fresh thread so that disk I/O stays off the UI thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        AppUtils.saveBitmapAsJpeg(FileUtils.getVideosThumbnailDir(activity), name + ".jpg", thumbnail);
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Recycling comes after saveBitmapAsJpeg has returned on the
                                // worker thread, so the bitmap is never written after it is freed.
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
            }
        });
    }
}
