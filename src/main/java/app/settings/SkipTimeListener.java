/*
 * Receives the skip time picked on its seek-bar sheet. onValueSet saves the number under
 * "skipTime" and writes it with the seconds label into the settings row at position. When the
 * dialog has a listener, it also puts the bare number on the player's skip-back and skip-next
 * buttons. Previews and resets do nothing.
 */
package app.settings;

import app.ui.callback.IntValueListener;
import app.util.AppUtils;

import com.bellatia.videoplayer.R;
import com.bellatia.videoplayer.VideoPlayerActivity;

public class SkipTimeListener implements IntValueListener {
    public final int position;
    public final SettingsDialogFragment owner;

    public SkipTimeListener(SettingsDialogFragment fragment, int position) {
        this.owner = fragment;
        this.position = position;
    }

    @Override
    public void onPreview(int value) {
    }

    @Override
    public void onValueSet(int value) {
        AppUtils.setIntPreference(owner.activity, "skipTime", value);
        owner.items.get(position).value = value + " " + owner.getString(R.string.seconds);
        owner.adapter.notifyDataSetChanged();
        // The cast requires owner.listener to be a VideoPlayerActivity.ControlsHolder. When the
        // listener is null, only the preference and the row change.
        if (owner.listener != null) {
            VideoPlayerActivity.ControlsHolder holder = (VideoPlayerActivity.ControlsHolder) owner.listener;
            // The buttons get the number alone, so a value of 10 shows "10", while the row shows
            // "10" plus the seconds label.
            VideoPlayerActivity.getSkipBackButton(holder.owner).setText("" + value);
            VideoPlayerActivity.getSkipNextButton(holder.owner).setText("" + value);
        }
    }

    @Override
    public void onReset(int preferenceValue) {
    }
}
