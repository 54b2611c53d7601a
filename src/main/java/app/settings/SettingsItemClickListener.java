/*
 * Dispatches taps on the settings list by row position. Most rows open a chooser: a folder picker,
 * an action sheet or a seek-bar sheet. The listener behind that chooser later saves a preference,
 * rewrites owner.items at the same position and calls notifyDataSetChanged. Rows 7 and 9 flip a
 * boolean preference at once. Any position without a case, such as 0, 3 or 8, does nothing.
 */
package app.settings;

import android.view.View;

import app.callbacks.file.FileCallback;
import ui.filepicker.FolderPickerDialog;
import app.ui.sheet.ActionSheet;
import app.ui.sheet.SeekBarSheet;
import app.util3.ScreenUtils;
import app.util.AppUtils;

import com.bellatia.videoplayer.R;
import com.bellatia.videoplayer.VideoPlayerActivity;

public class SettingsItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    public final SettingsDialogFragment owner;

    public SettingsItemClickListener(SettingsDialogFragment settingsDialogFragment) {
        this.owner = settingsDialogFragment;
    }

    @Override
    public void onItemClick(android.widget.AdapterView<?> parent, android.view.View view, int position, long id) {
        // Each case number must match the row order in owner.items, because the same position is
        // passed on and used to write the new value back into that list.
        switch (position) {
            case 1:
                // The picker opens only below Android R and when isMissing holds for the
                // picker's class-name tag. Otherwise the tap does nothing.
                if (!AppUtils.isROrLater() && AppUtils.isMissing(owner.getFragmentManager(), FolderPickerDialog.class.getSimpleName())) {
                    new FolderPickerDialog(new FileCallback() {
                        @Override
                        public void onFileReady(java.io.File selected) {
                            // Unless owner.allowSpaceInName is set, a path containing a space is
                            // refused with a toast, and the preference and the row stay unchanged.
                            if (!owner.allowSpaceInName && selected.getPath().contains(" ")) {
                                AppUtils.showLongToast(owner.activity, owner.getString(R.string.folderNameCannotContainSpace));
                                return;
                            }
                            // The full path is both stored and shown, so the row text always
                            // equals the saved preference.
                            AppUtils.setStringPreference(owner.activity, "savedLocation", selected.getPath());
                            owner.items.get(position).value = selected.getPath();
                            owner.adapter.notifyDataSetChanged();
                        }
                    }).show(owner.getFragmentManager(), FolderPickerDialog.class.getSimpleName());
                }
                break;
            case 2: {
                ActionSheet menu = new ActionSheet(owner.activity);
                menu.addHeader(owner.getString(R.string.fileNameFormat));
                // Each format string is both the button label and the stored value, so the row
                // shows exactly what is saved.
                menu.addButton("yyyyMMdd_kkmmss", new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View view) {
                        AppUtils.setStringPreference(owner.activity, "fileNameFormat", "yyyyMMdd_kkmmss");
                        owner.items.get(position).value = "yyyyMMdd_kkmmss";
                        owner.adapter.notifyDataSetChanged();
                    }
                }, !AppUtils.getFileNameFormat(owner.activity).equals("yyyyMMdd_kkmmss"));
                menu.addButton("ddMMyyyy_kkmmss", new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View view) {
                        AppUtils.setStringPreference(owner.activity, "fileNameFormat", "ddMMyyyy_kkmmss");
                        owner.items.get(position).value = "ddMMyyyy_kkmmss";
                        owner.adapter.notifyDataSetChanged();
                    }
                }, !AppUtils.getFileNameFormat(owner.activity).equals("ddMMyyyy_kkmmss"));
                menu.show();
                break;
            }
            // Codes 1 to 5 stand for do nothing, replay, show playlist, play next and close. Each
            // listener saves its own code, and the third argument is false only for the code that
            // getVideoOver currently reports.
            case 4: {
                ActionSheet menu = new ActionSheet(owner.activity);
                menu.addHeader(owner.getString(R.string.setVideoOver));
                menu.addButton(owner.getString(R.string.setVideoOverDoNothing), new VideoOverDoNothingClickListener(owner, position), ScreenUtils.getVideoOver(owner.activity) != 1);
                menu.addButton(owner.getString(R.string.setVideoOverReplay), new VideoOverReplayClickListener(owner, position), ScreenUtils.getVideoOver(owner.activity) != 2);
                menu.addButton(owner.getString(R.string.setVideoOverShowPlaylist), new VideoOverPlaylistClickListener(owner, position), ScreenUtils.getVideoOver(owner.activity) != 3);
                menu.addButton(owner.getString(R.string.setVideoOverPlayNext), new VideoOverPlayNextClickListener(owner, position), ScreenUtils.getVideoOver(owner.activity) != 4);
                menu.addButton(owner.getString(R.string.setVideoOverClose), new VideoOverCloseClickListener(owner, position), ScreenUtils.getVideoOver(owner.activity) != 5);
                menu.show();
                break;
            }
            // Opens a seek-bar sheet for the options time. OptionsTimeListener shows the picked
            // value with the seconds label.
            case 5: {
                SeekBarSheet menu = new SeekBarSheet(owner.activity);
                menu.addTitle(owner.getString(R.string.setOptionsTime));
                // The bar is limited to 5 to 60. Its start value is the stored time.
                menu.maxProgress = 60;
                menu.minProgress = 5;
                menu.progress = ScreenUtils.getOptionsTime(owner.activity);
                // The callback keeps position, so its onValueSet writes into this same row.
                menu.callback = new OptionsTimeListener(owner, position);
                menu.show();
                break;
            }
            // Same seek-bar pattern as case 5, but for the skip time with a range of 5 to 30.
            // SkipTimeListener also updates the player's skip buttons.
            case 6: {
                SeekBarSheet menu = new SeekBarSheet(owner.activity);
                menu.addTitle(owner.getString(R.string.setSkipTime));
                menu.maxProgress = 30;
                menu.minProgress = 5;
                menu.progress = ScreenUtils.getSkipTime(owner.activity);
                menu.callback = new SkipTimeListener(owner, position);
                menu.show();
                break;
            }
            case 7: {
                // The stored flag is read and inverted, so each tap flips it. For example, if it
                // was off, isEnabled becomes true and is saved, and the row is checked.
                boolean isEnabled = !ScreenUtils.isSwitchButtonEnabled(owner.activity);
                AppUtils.setBooleanPreference(owner.activity, "switchButton", isEnabled);
                owner.items.get(position).checked = isEnabled;
                owner.adapter.notifyDataSetChanged();
                // Only when owner.listener is set are the player's back and next buttons shown or
                // hidden right away. The cast requires that listener to be a
                // VideoPlayerActivity.ControlsHolder, or a ClassCastException is thrown.
                if (owner.listener != null) {
                    VideoPlayerActivity.ControlsHolder holder = (VideoPlayerActivity.ControlsHolder) owner.listener;
                    holder.owner.playBackButton.setVisibility(isEnabled ? View.VISIBLE : View.GONE);
                    holder.owner.playNextButton.setVisibility(isEnabled ? View.VISIBLE : View.GONE);
                }
                break;
            }
            case 9: {
                // Same flip as case 7, for the swipe gesture. This case makes no live change to
                // the player.
                boolean isEnabled = !ScreenUtils.isSwipeEventEnabled(owner.activity);
                AppUtils.setBooleanPreference(owner.activity, "swipeEvent", isEnabled);
                owner.items.get(position).checked = isEnabled;
                owner.adapter.notifyDataSetChanged();
                break;
            }
            // Double-tap codes are 1 for skip time and 2 for fit screen. The button of the active
            // code gets false as its third argument.
            case 10: {
                ActionSheet menu = new ActionSheet(owner.activity);
                menu.addHeader(owner.getString(R.string.gestureDoubleTap));
                menu.addButton(owner.getString(R.string.setDoubleTapEventSkipTime), new DoubleTapSkipClickListener(owner, position), ScreenUtils.getDoubleTapEvent(owner.activity) != 1);
                menu.addButton(owner.getString(R.string.setDoubleTapEventFitScreen), new DoubleTapFitClickListener(owner, position), ScreenUtils.getDoubleTapEvent(owner.activity) != 2);
                menu.show();
                break;
            }
        }
    }
}
