package app.ui.handlers;

import com.bellatia.videoplayer.VideoPlayerActivity;

public class AutoHideRunnable implements Runnable {
    public final VideoPlayerActivity.SaveVideoTask task;

    public AutoHideRunnable(VideoPlayerActivity.SaveVideoTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Each run calls updateProgressMessage on the task given at construction.
        VideoPlayerActivity.SaveVideoTask.updateProgressMessage(task);
    }
}
