/*
 * The drawer button has two roles. With nothing selected it opens the drawer from the start edge.
 * While items are selected it clears every video's isSelected flag in the static
 * MainActivity.videos, refreshes the list and calls updateSelectionUi.
 */
package app.ui.handlers;

import android.view.Gravity;
import android.view.View;

import app.util.AppUtils;

import com.bellatia.videoplayer.MainActivity;

public class DrawerToggleListener implements android.view.View.OnClickListener {
    public final MainActivity activity;

    public DrawerToggleListener(MainActivity context) {
        this.activity = context;
    }

    @Override
    public void onClick(View view) {
        // The fade runs in both branches, before either action.
        AppUtils.fadeIn(view);
        if (activity.selectedCount == 0) activity.drawerLayout.openDrawer(Gravity.START);
        else {
            for (int i = 0; i < MainActivity.videos.size(); i++) {
                MainActivity.videos.get(i).isSelected = false;
            }
            activity.adapter.notifyDataSetChanged();
            activity.updateSelectionUi();
        }
    }
}
