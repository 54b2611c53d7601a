/*
 * Decodes one image file for a preview page on the thread that runs this task, sized against the
 * screen width of the adapter's activity, then switches to the UI thread to show the result in the
 * given pinch view. On success the adapter's click listener is attached; a null result shows a
 * broken-link drawable instead.
 */
package app.gallery.view;

import android.graphics.Bitmap;

import app.resources.DrawableIds;
import app.model.FileEntry;
import app.util3.ScreenUtils;
import app.util.AppUtils;

import com.desasdk.views.PinchImageView;

public class BitmapLoadTask implements Runnable {
    public final FileEntry item;
    public final PinchImageView imageView;
    public final PreviewPagerAdapter pagerAdapter;

    public BitmapLoadTask(PreviewPagerAdapter adapter, FileEntry item, PinchImageView imageView) {
        this.pagerAdapter = adapter;
        this.item = item;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        final Bitmap decodedBitmap = AppUtils.decodeSampledBitmap(
                item.file.getPath(), ScreenUtils.getScreenWidth(pagerAdapter.activity));

        // View changes must happen on the UI thread, so only the decode runs on the calling
        // thread.
        pagerAdapter.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (decodedBitmap != null) {
                    imageView.setImageBitmap(decodedBitmap);
                    imageView.setOnClickListener(pagerAdapter.clickListener);
                } else {
                    imageView.setImageResource(DrawableIds.ic_xxl_link_broken_gray_padding_20);
                }
            }
        });
    }
}
