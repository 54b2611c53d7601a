/*
 * Moves playback only when the user releases the seek bar thumb; dragging alone changes nothing.
 * The bar's progress is in milliseconds because startPlayback sets its maximum to the media
 * duration.
 */
package app.permission;

import android.media.MediaPlayer;
import android.os.Build;
import android.widget.SeekBar;

public class PlayerSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final VideoPlayerDialog player;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // SEEK_CLOSEST, available from API 26, seeks to the exact position. Older devices use the
        // one-argument seekTo.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            player.mediaPlayer.seekTo(seekBar.getProgress(), MediaPlayer.SEEK_CLOSEST);
        } else {
            player.mediaPlayer.seekTo(seekBar.getProgress());
        }
    }

    public PlayerSeekListener(VideoPlayerDialog player) {
        this.player = player;
    }
}
