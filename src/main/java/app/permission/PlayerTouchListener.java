/*
 * Passes each touch on the player layout to the player's GestureDetector and returns its result,
 * so taps reach ControllerGestureListener.
 */
package app.permission;

import android.view.MotionEvent;
import android.view.View;

public class PlayerTouchListener implements View.OnTouchListener {
    public final VideoPlayerDialog player;

    public PlayerTouchListener(VideoPlayerDialog player) {
        this.player = player;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return player.gestureDetector.onTouchEvent(motionEvent);
    }
}
