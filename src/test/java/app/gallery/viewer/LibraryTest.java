/*
 * Drives MainActivity under Robolectric through the library screen. openLibrary seeds the saved
 * location with files, opens the grid and returns it. Each test then follows one path from there:
 * grid selection and deletion, the slide viewer's pages and actions, or the video player's
 * controls. The last test checks the bitmap sampling helper on its own. Playback is faked by
 * ShadowMediaPlayer from the media info registered for the video path, and ShadowLooper advances
 * time where timers must fire.
 */
package app.gallery.viewer;

import static com.bellatia.videoplayer.Ui.clickMenu;
import static com.bellatia.videoplayer.Ui.clickSheet;
import static com.bellatia.videoplayer.Ui.png;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.permission.VideoPlayerDialog;
import app.resources.DrawableIds;
import app.util.AppUtils;

import com.bellatia.videoplayer.MainActivity;
import com.bellatia.videoplayer.R;
import com.bellatia.videoplayer.TestHost;
import com.bellatia.videoplayer.Ui;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The library grid from MainActivity's footer, its slide viewer and the media player. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    /**
     * Both are set by openLibrary, so the helpers and tests that use them must call it first.
     */
    private MainActivity activity;
    private File dir;

    /** The saved location holds a 2000x1000 photo, a newer 60 s video, a text file and a folder. */
    private GalleryGridFragment openLibrary() throws Exception {
        TestHost.host(true);
        activity = TestHost.start();
        dir = new File(AppUtils.getSavedLocation(activity));
        dir.mkdirs();
        // The photo's older timestamp, 1,000,000 ms against the video's 2,000,000, puts it second
        // in the newest-first grid.
        png(new File(dir, "photo.png"), 2000, 1000).setLastModified(1_000_000L);
        File video = new File(dir, "clip.mp4");
        // The content is never decoded; ShadowMediaPlayer answers from the media info added below
        // for this path.
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[64]);
        }
        video.setLastModified(2_000_000L);
        // 60000 ms of duration and no preparation delay; the seek bar maximum and the completion
        // after 61 s rely on it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getPath()), new ShadowMediaPlayer.MediaInfo(60000, 0));
        // The text file and the folder are there to be left out: the grid must count only the two
        // media files.
        new File(dir, "notes.txt").createNewFile();
        new File(dir, "sub").mkdir();
        activity.findViewById(R.id.layoutLibrary).performClick();
        TestHost.idle();
        return Ui.fragment(activity, GalleryGridFragment.class);
    }

    private static String name(GalleryGridFragment grid, int i) {
        return grid.items.get(i).file.getName();
    }

    /** The pager's page of the video (with a play icon) or of the photo. */
    private static View page(SlideDialogFragment slide, boolean video) {
        // Pages are found by the play icon's visibility rather than by index, since a pager's
        // child order need not follow item order.
        for (int i = 0; i < slide.viewPager.getChildCount(); i++) {
            View child = slide.viewPager.getChildAt(i);
            if ((child.findViewById(R.id.ivPlay).getVisibility() == View.VISIBLE) == video) return child;
        }
        throw new AssertionError("no page");
    }

    @Test
    public void libraryListsMediaNewestFirstAndDeletesSelection() throws Exception {
        GalleryGridFragment grid = openLibrary();
        assertEquals(2, grid.gridView.getAdapter().getCount());
        assertEquals("clip.mp4", name(grid, 0));
        assertEquals("photo.png", name(grid, 1));

        // Child 1 is the photo cell, matching position 1 in the long click.
        View cell = grid.gridView.getChildAt(1);
        // The long press is consumed, so the release opens no slide viewer.
        assertTrue(grid.gridView.getOnItemLongClickListener().onItemLongClick(grid.gridView, cell, 1, 1));
        // Choosing Select from the popup enters selection mode, with the title counting the
        // selected cells.
        clickMenu(activity.getString(R.string.select));
        assertEquals("1 selected", grid.titleView.getText().toString());

        grid.moreButton.performClick();
        clickSheet(activity.getString(R.string.ok));
        // The delete is awaited by polling for the file to vanish before the grid is checked.
        TestHost.waitFor(() -> !new File(dir, "photo.png").exists());
        assertEquals(1, grid.gridView.getAdapter().getCount());
        assertEquals("clip.mp4", name(grid, 0));
        // Once the selection is deleted, the title goes back to the plain library name.
        assertEquals(activity.getString(R.string.library), grid.titleView.getText().toString());
        assertTrue(new File(dir, "clip.mp4").exists());
    }

    @Test
    public void slideViewerPagesShowsInfoSharesAndDeletes() throws Exception {
        GalleryGridFragment grid = openLibrary();
        // Position 1, the photo, opens the viewer on its page, hence 2/2.
        grid.gridView.performItemClick(null, 1, 1);
        TestHost.idle();
        SlideDialogFragment slide = Ui.fragment(activity, SlideDialogFragment.class);
        assertEquals("2/2", slide.titleView.getText().toString());
        Ui.refreshBanner(slide.dialog.findViewById(R.id.layoutAd));

        // The photo page is decoded at about the screen width (sample size 2000 / 320).
        ImageView image = page(slide, false).findViewById(R.id.iv);
        int screen = activity.getResources().getDisplayMetrics().widthPixels;
        // The decoded photo replaces the loading placeholder and brings the tap listener.
        TestHost.waitFor(image::hasOnClickListeners);
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // Any decoded width from the screen width up to just under twice it passes, so the check
        // does not fix the exact sample size.
        assertTrue(bitmap.getWidth() >= screen && bitmap.getWidth() < 2 * screen);
        // The 2:1 aspect of the 2000x1000 source must survive sampling within 0.05.
        assertEquals(2.0, bitmap.getWidth() / (double) bitmap.getHeight(), 0.05);
        image.performClick();
        assertEquals(View.GONE, slide.header.getVisibility());
        assertEquals(View.GONE, slide.footer.getVisibility());

        slide.dialog.findViewById(R.id.layoutInfo).performClick();
        TestHost.idle();
        ViewGroup info = ShadowDialog.getLatestDialog().findViewById(R.id.layoutContent);
        // Child 1 of the info content holds the details text; passing it as the message prints it
        // on failure.
        String text = ((TextView) info.getChildAt(1)).getText().toString();
        assertTrue(text, text.contains("photo.png") && text.contains("2000 px") && text.contains("1000 px"));
        ShadowDialog.getLatestDialog().dismiss();

        // Page 0 is the video, so share and delete below act on clip.mp4.
        slide.viewPager.setCurrentItem(0);
        TestHost.idle();
        assertEquals("1/2", slide.titleView.getText().toString());
        slide.dialog.findViewById(R.id.layoutShare).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("file://" + new File(dir, "clip.mp4").getPath(), share.getParcelableExtra(Intent.EXTRA_STREAM).toString());

        slide.dialog.findViewById(R.id.layoutDelete).performClick();
        clickSheet(activity.getString(R.string.ok));
        // Checked without waiting, unlike the grid delete, so this deletion must be done when the
        // sheet click returns.
        assertFalse(new File(dir, "clip.mp4").exists());
        assertEquals(1, grid.gridView.getAdapter().getCount());
        assertEquals("photo.png", name(grid, 0));
        assertNull(Ui.fragment(activity, SlideDialogFragment.class));
    }

    private static int icon(VideoPlayerDialog player) {
        // Reads the resource id the button's drawable was created from, which tells the play and
        // pause icons apart.
        return shadowOf(player.playPauseButton.getDrawable()).getCreatedFromResId();
    }

    /** Opens the player from the video page; the host then creates the surface. */
    private VideoPlayerDialog play() {
        page(Ui.fragment(activity, SlideDialogFragment.class), true).findViewById(R.id.ivPlay).performClick();
        TestHost.idle();
        VideoPlayerDialog player = Ui.fragment(activity, VideoPlayerDialog.class);
        SurfaceHolder holder = player.surfaceView.getHolder();
        // The shadow SurfaceView never creates a surface itself, so each registered callback gets
        // surfaceCreated by hand.
        for (SurfaceHolder.Callback callback : shadowOf(player.surfaceView).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        TestHost.idle();
        return player;
    }

    private static void touch(View view, int action, float x) {
        // y is the view's vertical middle, so every event lands inside it; only x varies between
        // calls.
        MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, view.getHeight() / 2f, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void playerFromVideoPagePlaysPausesSkipsAndCompletes() throws Exception {
        GalleryGridFragment grid = openLibrary();
        // Position 0 is the video, so the viewer opens on the page with the play icon.
        grid.gridView.performItemClick(null, 0, 0);
        TestHost.idle();
        VideoPlayerDialog player = play();
        assertEquals(new File(dir, "clip.mp4").getPath(), player.videoPath);
        MediaPlayer mp = player.mediaPlayer;
        assertTrue(mp.isPlaying());
        assertEquals(60000, player.seekBar.getMax());
        // A banner refresh keeps one banner.
        Ui.refreshBanner(player.dialog.findViewById(R.id.layoutAd));

        player.playPauseButton.performClick();
        assertFalse(mp.isPlaying());
        assertEquals(DrawableIds.ic_l_play, icon(player));
        int paused = mp.getCurrentPosition();
        player.skipNextButton.performClick();
        TestHost.idle();
        // One forward skip adds 10000 ms, matching ScreenUtils' default skip time of 10 seconds,
        // since no other value is stored.
        assertEquals(paused + 10000, mp.getCurrentPosition());
        player.skipBackButton.performClick();
        TestHost.idle();
        player.skipBackButton.performClick();
        TestHost.idle();
        // Two skips back from paused + 10000 would go below zero, so the position must stop at 0.
        assertEquals(0, mp.getCurrentPosition());
        player.playPauseButton.performClick();
        assertTrue(mp.isPlaying());
        assertEquals(DrawableIds.ic_l_pause, icon(player));

        // The thumb held at the middle for a second stays there, and its release seeks there.
        SeekBar bar = player.seekBar;
        // Down then move at half the width drag the thumb; 20 s to 40 s leaves room for the bar's
        // padding around the 30 s middle.
        touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f);
        touch(bar, MotionEvent.ACTION_MOVE, bar.getWidth() / 2f);
        int held = bar.getProgress();
        assertTrue(held > 20000 && held < 40000);
        // A second of looper time lets any playback timer run; the progress must not move while
        // the finger is down.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(held, bar.getProgress());
        touch(bar, MotionEvent.ACTION_UP, bar.getWidth() / 2f);
        TestHost.idle();
        assertEquals(held, mp.getCurrentPosition());

        // 61 s passes the end from any position reached so far, so playback completes and the icon
        // returns to play.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertFalse(mp.isPlaying());
        assertEquals(DrawableIds.ic_l_play, icon(player));

        // A file that cannot be read shows the error and closes the player.
        player.dismiss();
        TestHost.idle();
        // An exception registered for the path makes setDataSource throw on the next open of the
        // same file.
        ShadowMediaPlayer.addException(DataSource.toDataSource(player.videoPath), new IOException("unreadable"));
        play();
        assertNull(Ui.fragment(activity, VideoPlayerDialog.class));
        assertEquals(activity.getString(R.string.errorGeneral), Ui.toast());
    }

    @Test
    public void sampleSizeKeepsTheLongerSideNearTheTarget() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        // Traced: 640x50 decodes at 320x25, a sample size of 2, while 639x50 stays whole, so
        // halving starts only once the longer side reaches twice the target; 100x1280 shows the
        // height counts too, giving 25x320.
        int[][] cases = {  // width, height, decoded width, decoded height (target 320)
                {300, 100, 300, 100}, {320, 100, 320, 100}, {639, 50, 639, 50}, {640, 50, 320, 25}, {100, 1280, 25, 320}};
        for (int[] c : cases) {
            File file = png(new File(dir, c[0] + "x" + c[1] + ".png"), c[0], c[1]);
            Bitmap bitmap = AppUtils.decodeSampledBitmap(file.getPath(), 320);
            // The message names the source size, so a failure shows which case broke.
            assertEquals(c[0] + "x" + c[1], c[2] + "x" + c[3], bitmap.getWidth() + "x" + bitmap.getHeight());
        }
    }
}
