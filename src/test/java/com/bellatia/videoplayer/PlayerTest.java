/*
 * Drives VideoPlayerActivity against three seeded videos and checks play and pause, next and back
 * with wrap-around, playlist taps, the end-of-video action picked by the "videoOver" preference,
 * skip clamping and the timer that hides the controls. openFromList seeds the data and starts
 * MainActivity, and its list click yields the player's intent. player builds the activity from
 * that intent, while playing and video compare the renderer's data source with entries of
 * MainActivity.videos. Time moves only through the main looper, so timer-driven behaviour happens
 * only when a test calls idleFor.
 */
package com.bellatia.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.util.AppUtils;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.util.DataSource;

/** The player's controls, its playlist and what happens when a video ends. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    /** Three videos of durationMs each; a click on list row `row` gives the player's intent. */
    static Intent openFromList(long durationMs, int row) throws Exception {
        // as on a device, the public folders (Movies, Pictures) lie in the external storage
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // Granting the permissions lets MainActivity build its grid, so TestHost.start waits for
        // the list and gridView is usable below.
        TestHost.host(true);
        // The dateAdded values fall from a to c, and the test below finds b.mp4 at index 1, so the
        // list the tests see is ordered a, b, c.
        TestHost.video("a.mp4", durationMs, 300, 10);
        TestHost.video("b.mp4", durationMs, 200, 20);
        TestHost.video("c.mp4", durationMs, 100, 30);
        MainActivity main = TestHost.start();
        // The row serves as both position and id, and no child view is passed.
        main.gridView.performItemClick(null, row, row);
        // Robolectric records the started intent instead of launching it, so the player is built
        // separately by player().
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(row, intent.getIntExtra("position", -1));
        return intent;
    }

    static VideoPlayerActivity player(Intent intent) {
        // setup() runs the lifecycle to resumed, and idle() then drains work the activity posted,
        // such as preparing the video.
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        TestHost.idle();
        return player;
    }

    /** The file the renderer is playing. */
    static DataSource playing(VideoPlayerActivity player) {
        // The shadow's data source shows which file the activity handed to its MediaPlayer.
        return shadowOf(player.glSurfaceView.getPlayer()).getDataSource();
    }

    static DataSource video(int index) {
        // Built from the same absolute path as in TestHost.video, so it compares equal to what
        // playing returns.
        return DataSource.toDataSource(MainActivity.videos.get(index).file.getAbsolutePath());
    }

    static void idleFor(long ms) {
        // Advances the main looper's clock by ms, which runs every delayed post due within that
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void controlsSwitchVideosAndPlaylistPlaysTappedItem() throws Exception {
        // A 600 s duration keeps the video from ending while the test runs.
        VideoPlayerActivity player = player(openFromList(600_000, 1));
        assertEquals(video(1), playing(player));
        assertEquals("b.mp4", MainActivity.videos.get(1).file.getName());
        assertTrue(player.glSurfaceView.getPlayer().isPlaying());

        player.playPauseButton.performClick();
        assertFalse(player.glSurfaceView.getPlayer().isPlaying());
        player.playPauseButton.performClick();
        assertTrue(player.glSurfaceView.getPlayer().isPlaying());

        // next from the middle, then from the last wraps to the first; back from the first to the last
        player.playNextButton.performClick();
        // Each switch posts work, so the looper is drained before the data source is read.
        TestHost.idle();
        assertEquals(video(2), playing(player));
        player.playNextButton.performClick();
        TestHost.idle();
        // Next from index 2 wraps to index 0.
        assertEquals(video(0), playing(player));
        player.playBackButton.performClick();
        TestHost.idle();
        assertEquals(video(2), playing(player));
        assertTrue(player.glSurfaceView.getPlayer().isPlaying());

        player.findViewById(R.id.ivPlaylist).performClick();
        assertEquals(View.VISIBLE, player.playlistFooter.getVisibility());
        // Opening the playlist hides the header at the same time.
        assertEquals(View.GONE, player.headerLayout.getVisibility());
        assertEquals(3, player.playlistView.container.getChildCount());
        // Row 0 of the playlist is a.mp4, so this also checks that rows follow the list order.
        player.playlistView.container.getChildAt(0).performClick();
        TestHost.idle();
        assertEquals(video(0), playing(player));
        assertTrue(player.glSurfaceView.getPlayer().isPlaying());
    }

    @Test
    public void endActionsFollowVideoOverSetting() throws Exception {
        // The intent is made once, so the videos are seeded once, and every pass builds a fresh
        // player on row 0 of 10 s videos.
        Intent intent = openFromList(10_000, 0);
        for (int action = 1; action <= 5; action++) {
            // Set before each player() call so that the new activity reads this pass's action.
            AppUtils.setIntPreference(RuntimeEnvironment.getApplication(), "videoOver", action);
            VideoPlayerActivity player = player(intent);
            // 10 500 ms passes both the 5 s hide and the 10 s end, so case 1 shows that the end
            // brings the controls back.
            idleFor(10_500); // controls hide after 5 s, the video ends after 10 s
            switch (action) {
                case 1: // nothing: the controls come back, playback stays ended
                    assertEquals(View.VISIBLE, player.headerLayout.getVisibility());
                    assertEquals(View.VISIBLE, player.footerLayout.getVisibility());
                    assertFalse(player.glSurfaceView.getPlayer().isPlaying());
                    break;
                case 2: // replay
                    assertEquals(video(0), playing(player));
                    assertTrue(player.glSurfaceView.getPlayer().isPlaying());
                    // A replay starts again from the beginning, and the extra 500 ms of idling
                    // keeps the position under 1 000.
                    assertTrue(player.glSurfaceView.getPlayer().getCurrentPosition() < 1000);
                    break;
                case 3: // playlist
                    assertEquals(View.VISIBLE, player.playlistFooter.getVisibility());
                    assertFalse(player.glSurfaceView.getPlayer().isPlaying());
                    break;
                case 4: // play next
                    // From row 0 the next video is row 1.
                    assertEquals(video(1), playing(player));
                    assertTrue(player.glSurfaceView.getPlayer().isPlaying());
                    break;
                default: // close
                    assertTrue(player.isFinishing());
            }
            // Only action 5 finishes the activity.
            if (action < 5) assertFalse(player.isFinishing());
        }
    }

    @Test
    public void skipButtonsUseSkipTimeAndClampAtBothEnds() throws Exception {
        // The skip is 20 s, which the two buttons show as their label.
        AppUtils.setIntPreference(RuntimeEnvironment.getApplication(), "skipTime", 20);
        VideoPlayerActivity player = player(openFromList(60_000, 0));
        assertEquals("20", player.skipBackButton.getText().toString());
        assertEquals("20", player.skipNextButton.getText().toString());
        // While paused, the progress loop does not overwrite the seek bar, so the bar shows only
        // the skip's result.
        player.playPauseButton.performClick(); // paused: the bar follows the skips

        // Starting at 30 000 ms, a skip forward gives 30 000 + 20 000 = 50 000.
        shadowOf(player.glSurfaceView.getPlayer()).setCurrentPosition(30_000);
        player.skipNextButton.performClick();
        TestHost.idle();
        assertEquals(50_000, player.durationSeekBar.getProgress());
        player.skipBackButton.performClick();
        TestHost.idle();
        assertEquals(30_000, player.durationSeekBar.getProgress());

        shadowOf(player.glSurfaceView.getPlayer()).setCurrentPosition(5_000);
        player.skipBackButton.performClick();
        TestHost.idle();
        // 5 000 − 20 000 = −15 000, so the position is clamped to 0.
        assertEquals(0, player.durationSeekBar.getProgress());
        assertEquals(0, player.glSurfaceView.getPlayer().getCurrentPosition());
        shadowOf(player.glSurfaceView.getPlayer()).setCurrentPosition(55_000);
        player.skipNextButton.performClick();
        TestHost.idle();
        // 55 000 + 20 000 = 75 000 exceeds the 60 000 duration, and the position is clamped to 59
        // 900, 100 ms before the end.
        assertEquals(59_900, player.durationSeekBar.getProgress());
        assertEquals(59_900, player.glSurfaceView.getPlayer().getCurrentPosition());
    }

    private static void tap(View view) {
        // Both events share this down time, and the up event comes 50 ms later.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 100, 0));
        // Idling 1 s passes the double-tap timeout, so the gesture handling confirms a single tap
        // before the caller asserts.
        idleFor(1_000); // past the double-tap timeout: a single tap
    }

    @Test
    public void controlsHideAfterOptionsTimeAndTapRestartsTheTimer() throws Exception {
        // The controls hide after 8 s.
        AppUtils.setIntPreference(RuntimeEnvironment.getApplication(), "optionsTime", 8);
        VideoPlayerActivity player = player(openFromList(600_000, 0));
        // Each tap below idles 1 s. From here the first tap lands near 4 s, the second near 5 s,
        // the first timer would end at 8 s and the restarted one at 13 s.
        idleFor(3_000);
        assertEquals(View.VISIBLE, player.headerLayout.getVisibility());
        tap(player.glSurfaceView); // hides at once
        assertEquals(View.GONE, player.headerLayout.getVisibility());
        tap(player.glSurfaceView); // shows and restarts the 8 s timer
        assertEquals(View.VISIBLE, player.headerLayout.getVisibility());
        assertEquals(View.VISIBLE, player.footerLayout.getVisibility());
        // Now near 10 s, past the first timer's 8 s but before the restarted timer's 13 s.
        idleFor(5_000); // past the first timer's end
        assertEquals(View.VISIBLE, player.headerLayout.getVisibility());
        // Near 14 s, past the restarted timer.
        idleFor(4_000);
        assertEquals(View.GONE, player.headerLayout.getVisibility());
        assertEquals(View.GONE, player.footerLayout.getVisibility());
    }
}
