/*
 * Runs on a worker thread that VideoPlayerDialog starts for audio files. It loads a thumbnail for
 * the file off the UI thread, then blurs it with RenderScript on the UI thread and shows it in the
 * given ImageView.
 */
package app.permission;

import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.widget.ImageView;

import app.util.AppUtils;

public class BlurredThumbnailLoader implements Runnable {
    public final ImageView imageView;
    public final VideoPlayerDialog player;

    public BlurredThumbnailLoader(VideoPlayerDialog player, ImageView imageView) {
        this.player = player;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        // The thumbnail load stays on this worker thread. Views are touched only inside the
        // runOnUiThread block below.
        Bitmap thumb = AppUtils.loadAudioThumbnail(player.activity, player.videoPath);
        player.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                imageView.setVisibility(View.VISIBLE);
                // The output bitmap matches the thumbnail's width, height and density, so the blur
                // maps pixel for pixel between the two allocations.
                Bitmap blurredBitmap = Bitmap.createBitmap(thumb.getWidth(), thumb.getHeight(), Bitmap.Config.ARGB_8888);
                blurredBitmap.setDensity(thumb.getDensity());
                RenderScript rsScript = RenderScript.create(player.activity);
                ScriptIntrinsicBlur rsBlur = ScriptIntrinsicBlur.create(rsScript, Element.U8_4(rsScript));
                Allocation inAlloc = Allocation.createFromBitmap(rsScript, thumb);
                Allocation outAlloc = Allocation.createFromBitmap(rsScript, blurredBitmap);
                // Radius is in pixels. ScriptIntrinsicBlur accepts values above 0 up to 25, so 2
                // gives a light blur.
                rsBlur.setRadius(2.0f);
                rsBlur.setInput(inAlloc);
                rsBlur.forEach(outAlloc);
                outAlloc.copyTo(blurredBitmap);
                // The RenderScript context is released only after the blurred pixels have been
                // copied back into the bitmap.
                rsScript.destroy();
                imageView.setImageBitmap(blurredBitmap);
            }
        });
    }
}
