/*
 * Receives the number picked on the options-time seek-bar sheet. Only onValueSet acts: it saves
 * the number under "optionsTime" and rewrites the settings row at position. Previews and resets
 * are ignored.
 */
package app.settings;

import app.ui.callback.IntValueListener;
import app.util.AppUtils;

import com.bellatia.videoplayer.R;

public class OptionsTimeListener implements IntValueListener {
    public final int position;
    public final SettingsDialogFragment owner;

    public OptionsTimeListener(SettingsDialogFragment fragment, int position) {
        this.owner = fragment;
        this.position = position;
    }

    @Override
    public void onPreview(int value) {
    }

    @Override
    public void onValueSet(int value) {
        // The sheet that feeds this listener is set up with minProgress 5 and maxProgress 60, and
        // its start value comes from ScreenUtils.getOptionsTime.
        AppUtils.setIntPreference(owner.activity, "optionsTime", value);
        // The row text is the number, a space, then getString(R.string.seconds).
        owner.items.get(position).value = value + " " + owner.getString(R.string.seconds);
        // Without this refresh the list keeps drawing the old row text.
        owner.adapter.notifyDataSetChanged();
    }

    @Override
    public void onReset(int preferenceValue) {
    }
}
