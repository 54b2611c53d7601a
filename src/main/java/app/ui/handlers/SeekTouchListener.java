/*
 * On each touch event it seeks the player to the seek bar's current progress. It then resets the
 * chronometer base so the elapsed time shown equals the player's position. Nothing happens while
 * getPlayer returns null.
 */
package app.ui.handlers;

import android.annotation.SuppressLint;

import com.bellatia.videoplayer.VideoPlayerActivity;

public class SeekTouchListener implements android.view.View.OnTouchListener {
    public final VideoPlayerActivity activity;

    public SeekTouchListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(android.view.View v, android.view.MotionEvent event) {
        if (activity.glSurfaceView.getPlayer() != null) {
            activity.glSurfaceView.getPlayer().seekTo(activity.durationSeekBar.getProgress());
            // The base is now minus the position. For example, a position of 30000 ms puts the
            // base 30 s in the past, so the chronometer reads 00:30.
            activity.durationCurrentChronometer.setBase(android.os.SystemClock.elapsedRealtime() - activity.glSurfaceView.getPlayer().getCurrentPosition());
        }
        // Returning false leaves the event unconsumed, so the view still handles the touch itself.
        return false;
    }
}
