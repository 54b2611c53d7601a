package app.permission;

import app.util.AppUtils;

// Fits the video surface to the player layout
public class VideoSizeUpdater implements Runnable {

    public final VideoPlayerDialog player;
    @Override
    public void run() {
        // Skipped once the player is released, since a posted update may run after onDestroy().
        if (player.mediaPlayer != null) {
            AppUtils.fitViewInBounds(player.layoutParent.getWidth(), player.layoutParent.getHeight(), player.mediaPlayer.getVideoWidth(), player.mediaPlayer.getVideoHeight(), player.surfaceView);
        }

    }

    public VideoSizeUpdater(VideoPlayerDialog player) {
        this.player = player;
    }
}
