/*
 * Handles the replay button of the video-over action sheet. It saves code 2 under "videoOver",
 * writes the matching label into the settings row at position, then refreshes the list.
 */
package app.settings;

import app.util.AppUtils;

import com.bellatia.videoplayer.R;

public class VideoOverReplayClickListener implements android.view.View.OnClickListener {
    public final int position;
    public final SettingsDialogFragment owner;

    public VideoOverReplayClickListener(SettingsDialogFragment fragment, int position) {
        this.owner = fragment;
        this.position = position;
    }

    @Override
    public void onClick(android.view.View view) {
        // 2 is the code that SettingsItemClickListener checks with getVideoOver for this button.
        AppUtils.setIntPreference(owner.activity, "videoOver", 2);
        owner.items.get(position).value = owner.getString(R.string.setVideoOverReplay);
        owner.adapter.notifyDataSetChanged();
    }
}
