/*
 * Handles the skip-time button of the double-tap action sheet. It saves the choice, writes the
 * matching label into the settings row at position, then refreshes the list so the row shows the
 * new label.
 */
package app.settings;

import app.util.AppUtils;

import com.bellatia.videoplayer.R;

public class DoubleTapSkipClickListener implements android.view.View.OnClickListener {
    public final int position;
    public final SettingsDialogFragment owner;

    public DoubleTapSkipClickListener(SettingsDialogFragment fragment, int position) {
        this.owner = fragment;
        this.position = position;
    }

    @Override
    public void onClick(android.view.View view) {
        // Code 1 is the value SettingsItemClickListener compares getDoubleTapEvent against for
        // this button.
        AppUtils.setIntPreference(owner.activity, "doubleTapEvent", 1);
        owner.items.get(position).value = owner.getString(R.string.setDoubleTapEventSkipTime);
        owner.adapter.notifyDataSetChanged();
    }
}
