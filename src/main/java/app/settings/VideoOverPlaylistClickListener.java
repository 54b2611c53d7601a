/*
 * Handles the show-playlist button of the video-over action sheet. It saves code 3 under
 * "videoOver", writes the matching label into the settings row at position, then refreshes the
 * list.
 */
package app.settings;

import app.util.AppUtils;

import com.bellatia.videoplayer.R;

public class VideoOverPlaylistClickListener implements android.view.View.OnClickListener {
    public final int position;
    public final SettingsDialogFragment owner;

    public VideoOverPlaylistClickListener(SettingsDialogFragment fragment, int position) {
        this.owner = fragment;
        this.position = position;
    }

    @Override
    public void onClick(android.view.View view) {
        // 3 is the code that SettingsItemClickListener checks with getVideoOver for this button.
        AppUtils.setIntPreference(owner.activity, "videoOver", 3);
        owner.items.get(position).value = owner.getString(R.string.setVideoOverShowPlaylist);
        owner.adapter.notifyDataSetChanged();
    }
}
