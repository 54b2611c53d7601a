/*
 * Maps the filter seek bar to the GL view's filter intensity. It stores the raw progress as an int
 * preference keyed by activity.currentFilter, so each filter keeps its own level.
 */
package app.ui.handlers;

import app.util.AppUtils;

import com.bellatia.videoplayer.VideoPlayerActivity;

public class FilterSeekBarListener implements android.widget.SeekBar.OnSeekBarChangeListener {
    public final VideoPlayerActivity activity;

    public FilterSeekBarListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(android.widget.SeekBar seekBar, int progress, boolean fromUser) {
        // The progress is divided by 100.0F, so 75 becomes 0.75F. The float literal avoids integer
        // division, which would give 0.
        activity.glSurfaceView.setFilterIntensity(progress / 100.0F);
        // This runs on every change, whether or not fromUser is set.
        AppUtils.setIntPreference(activity.activity, activity.currentFilter, progress);
    }

    @Override
    public void onStartTrackingTouch(android.widget.SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(android.widget.SeekBar seekBar) {

    }
}
