/*
 * Drives one path end to end: a one-video library opens the player through the list's first row,
 * the shot button saves a frame, and the thumbnail that then appears opens the photo browser
 * dialog, found among the player's fragments. The test then checks the browser's file, its title,
 * the decoded image and the bar toggle. Wherever the work finishes off the main thread, it waits
 * through TestHost instead of asserting at once.
 */
package app.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import com.bellatia.videoplayer.MainActivity;
import com.bellatia.videoplayer.R;
import com.bellatia.videoplayer.TestHost;
import com.bellatia.videoplayer.Ui;
import com.bellatia.videoplayer.VideoPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The photo browser, opened from the player's thumbnail of a fresh screenshot. */
@RunWith(RobolectricTestRunner.class)
public class PhotoBrowserTest {

    @Test
    public void screenshotThumbnailOpensBrowserThatTogglesBars() throws Exception {
        TestHost.host(true);
        TestHost.video("a.mp4", 60000, 100, 10);
        MainActivity main = TestHost.start();
        main.gridView.performItemClick(null, 0, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The player is built from the intent that the list tap queued, so it receives the same
        // extras a real launch would carry.
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        TestHost.idle();

        player.findViewById(R.id.ivTakeShot).performClick();
        View thumb = player.findViewById(R.id.ivPicThumb);
        // The thumbnail appears only once the shot is written, so the test polls for it.
        TestHost.waitFor(() -> thumb.getVisibility() == View.VISIBLE);
        thumb.performClick();
        TestHost.idle();

        PhotoBrowserDialog browser = Ui.fragment(player, PhotoBrowserDialog.class);
        assertTrue(browser.file.getName().endsWith(".jpg") && browser.file.exists());
        assertEquals(browser.file.getName(),
                ((TextView) browser.dialog.findViewById(R.id.tvTitle)).getText().toString());
        // The decoded shot replaces the loading placeholder, which is a bitmap too.
        Bitmap loading = ((BitmapDrawable) player.getDrawable(R.drawable.ic_xxl_clock_gray_padding_20)).getBitmap();
        TestHost.waitFor(() -> browser.imageView.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) browser.imageView.getDrawable()).getBitmap() != loading);
        // The saved shot has the width of the GL surface, so the frame is kept at the size it was
        // rendered.
        assertEquals(player.glSurfaceView.getWidth(),
                ((BitmapDrawable) browser.imageView.getDrawable()).getBitmap().getWidth());

        // Each tap on the image flips header and footer together, and a second tap brings both
        // back.
        browser.imageView.performClick();
        assertEquals(View.GONE, browser.header.getVisibility());
        assertEquals(View.GONE, browser.footer.getVisibility());
        browser.imageView.performClick();
        assertEquals(View.VISIBLE, browser.header.getVisibility());
        assertEquals(View.VISIBLE, browser.footer.getVisibility());
    }
}
