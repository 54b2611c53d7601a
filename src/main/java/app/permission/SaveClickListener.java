package app.permission;

import android.view.View;

import app.callbacks.MediaItem;
import app.util.AppUtils;
import com.bellatia.videoplayer.VideoPlayerActivity;

import java.io.File;

public class SaveClickListener implements View.OnClickListener {
    public final SaveFileDialog dialog;
    @Override
    public void onClick(View view) {
        // Precondition: saveCallback is the player screen's SaveHolder, or the cast below throws.
        MediaItem callback = dialog.saveCallback;
        // Built from the current saved location and the name last accepted in the dialog.
        String path = AppUtils.getSavedLocation(dialog.activity) + File.separator + dialog.fileName;
        // The player screen keeps the target path and runs the save task
        VideoPlayerActivity activity = ((VideoPlayerActivity.SaveHolder) callback).activity;
        activity.outputPath = path;
        activity.new SaveVideoTask().execute(new Void[0]);
        dialog.dismiss();

    }

    public SaveClickListener(SaveFileDialog dialog) {
        this.dialog = dialog;
    }
}
