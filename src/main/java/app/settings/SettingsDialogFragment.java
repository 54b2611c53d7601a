/*
 * Builds the settings dialog. onCreateDialog creates a translucent dialog and sets up its header
 * and background. It then fills items from the current preferences and hands them to a MenuAdapter
 * whose clicks go to SettingsItemClickListener, which receives this fragment and reaches items,
 * adapter and listener through it. Header rows sit at positions 0, 3 and 8, and the settings at 1,
 * 2, 4 to 7, 9 and 10. The banner is loaded in onResume, once the dialog exists.
 */
package app.settings;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import app.gallery.view.MenuAdapter;
import app.model.FileItem;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.util.AppUtils;
import app.util3.ScreenUtils;

import com.bellatia.videoplayer.R;

import core.player.ui.listeners.ControlsListener;

import java.util.ArrayList;

/**
 * Player settings list. SettingsItemClickListener acts on its rows by position, so the row order
 * built here is fixed. listener is null from the main screen and a VideoPlayerActivity.ControlsHolder
 * from the player, whose buttons then follow the changes.
 */
public class SettingsDialogFragment extends DialogFragment {
    /**
     * activity, dialog, listView and adapter are assigned in onCreateDialog and stay null until it
     * has run.
     */
    public Activity activity;
    public Dialog dialog;
    public ListView listView;
    /**
     * Shared with the adapter by reference, so changing a row's value or checked and notifying the
     * adapter redraws it.
     */
    public ArrayList<FileItem> items = new ArrayList<>();
    public MenuAdapter adapter;
    public ControlsListener listener;
    /**
     * Checked by the folder picker row. When false, folder paths containing spaces are rejected.
     */
    public boolean allowSpaceInName = true;

    public SettingsDialogFragment(ControlsListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // Read here rather than in the constructor because the fragment has an activity only once
        // it is attached.
        activity = getActivity();
        dialog = AppUtils.createTranslucentDialog(activity);
        // The content view must be set before the findViewById calls below, which find nothing
        // without it.
        dialog.setContentView(LayoutIds.dialog_listview);
        dialog.show();

        listView = dialog.findViewById(ViewIds.lv);
        AppUtils.setupToolbarWithLeftButton(activity, dialog.findViewById(ViewIds.header), DrawableIds.ic_back, new DismissClickListener(this), getString(StringIds.settings));
        AppUtils.applyListBackground(activity, dialog.findViewById(ViewIds.layoutParent));

        // Row order matters: SettingsItemClickListener treats each position as one setting. Each
        // value is the text the row's listener writes when the setting changes.
        items.add(new FileItem(0, getString(StringIds.save), "", true, false, false, false));
        // Disabled rather than left out when isROrLater() is true, so every later row keeps its
        // position.
        items.add(new FileItem(0, getString(StringIds.savedLocation), AppUtils.getSavedLocation(activity), false, AppUtils.isROrLater(), false, false));
        items.add(new FileItem(0, getString(StringIds.fileNameFormat), AppUtils.getFileNameFormat(activity), false, false, false, false));
        items.add(new FileItem(0, getString(StringIds.player), "", true, false, false, false));
        // getVideoOver already clamps the code to 1..5, e.g. a stored 4 shows
        // setVideoOverPlayNext.
        items.add(new FileItem(0, getString(R.string.setVideoOver), getVideoOverText(ScreenUtils.getVideoOver(activity)), false, false, false, false));
        // Time rows show the clamped seconds plus the unit: a stored optionsTime of 2 reads back
        // as 5, so the row shows 5 followed by the seconds string.
        items.add(new FileItem(0, getString(R.string.setOptionsTime), ScreenUtils.getOptionsTime(activity) + " " + getString(R.string.seconds), false, false, false, false));
        items.add(new FileItem(0, getString(R.string.setSkipTime), ScreenUtils.getSkipTime(activity) + " " + getString(R.string.seconds), false, false, false, false));
        // Check box rows carry an empty value and show the current setting through checked
        // instead.
        items.add(new FileItem(0, getString(R.string.setSwitchButton), "", false, false, true, ScreenUtils.isSwitchButtonEnabled(activity)));
        items.add(new FileItem(0, getString(StringIds.gesture), "", true, false, false, false));
        items.add(new FileItem(0, getString(StringIds.gestureSwipeEvent), "", false, false, true, ScreenUtils.isSwipeEventEnabled(activity)));
        // Only code 2 shows the fit screen label; 1, the default, shows the skip time label.
        items.add(new FileItem(0, getString(StringIds.gestureDoubleTap), ScreenUtils.getDoubleTapEvent(activity) == 2 ? getString(R.string.setDoubleTapEventFitScreen) : getString(R.string.setDoubleTapEventSkipTime), false, false, false, false));

        adapter = new MenuAdapter(activity, items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new SettingsItemClickListener(this));
        return dialog;
    }

    /**
     * The label for a videoOver code, as the VideoOver*ClickListener classes write it.
     */
    public final String getVideoOverText(int videoOver) {
        // Codes outside 2 to 5 fall to the default label; of the values getVideoOver returns, only
        // 1 does.
        switch (videoOver) {
            case 2:
                return getString(R.string.setVideoOverReplay);
            case 3:
                return getString(R.string.setVideoOverShowPlaylist);
            case 4:
                return getString(R.string.setVideoOverPlayNext);
            case 5:
                return getString(R.string.setVideoOverClose);
            default:
                return getString(R.string.setVideoOverDoNothing);
        }
    }

    @Override
    public void onResume() {
        // dialog is set by now because onCreateDialog runs before onResume; the banner request
        // repeats on each resume.
        FrameLayout adLayout = dialog.findViewById(ViewIds.layoutAd);
        AppUtils.loadBannerAdWithPadding(activity, adLayout);
        super.onResume();
    }
}
