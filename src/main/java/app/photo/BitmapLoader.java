/*
 * Runnable, started on a new thread, that decodes the browser's file into a bitmap sampled for the
 * screen width. It then posts to the UI thread to show the bitmap in imageView, or a broken-link
 * icon when decoding returns null.
 */
package app.photo;

import android.graphics.Bitmap;

import app.resources.DrawableIds;
import app.util3.ScreenUtils;
import app.util.AppUtils;

public class BitmapLoader implements Runnable{
    public final PhotoBrowserDialog browser;

    public BitmapLoader(PhotoBrowserDialog browser) {
        this.browser = browser;
    }


    @Override
    public void run() {
        Bitmap thumb = AppUtils.decodeSampledBitmap(browser.file.getPath(), ScreenUtils.getScreenWidth(browser.activity));
        browser.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (thumb != null) {
                    browser.imageView.setImageBitmap(thumb);
                }
                else {
                    browser.imageView.setImageResource(DrawableIds.ic_xxl_link_broken_gray_padding_20);
                }
            }
        });
    }
}
