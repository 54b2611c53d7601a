/*
 * Selecting a row in the track list sets activity.videoIndex to the row position and reloads
 * through loadVideo. The position is used as the index directly.
 */
package app.ui.handlers;

import com.bellatia.videoplayer.VideoPlayerActivity;

public class TrackSelectListener implements android.widget.AdapterView.OnItemClickListener {
    public final VideoPlayerActivity activity;

    public TrackSelectListener(VideoPlayerActivity context) {
        this.activity = context;
    }

    @Override
    public void onItemClick(android.widget.AdapterView<?> parent, android.view.View view, int position, long id) {
        activity.videoIndex = position;
        activity.loadVideo();
    }
}
