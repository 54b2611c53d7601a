/*
 * Ties playback to the SurfaceView. The first surface creation starts playback. A later one
 * reattaches the existing MediaPlayer to the new holder. Size changes and destruction are ignored.
 */
package app.permission;

import android.view.SurfaceHolder;

public class PlayerSurfaceCallback implements SurfaceHolder.Callback {
    public final VideoPlayerDialog player;
    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (player.mediaPlayer == null) {
            player.startPlayback(holder);
        } else {
            player.mediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {

    }

    public PlayerSurfaceCallback(VideoPlayerDialog player) {
        this.player = player;
    }
}
