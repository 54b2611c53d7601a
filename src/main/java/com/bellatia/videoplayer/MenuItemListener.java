/*
 * Handles clicks in the item popup built by showItemMenu, matching each entry by comparing its
 * title with the localized strings. Open plays from the stored position, Select flags that entry
 * and refreshes the toolbar, and Info and Share act on the captured file. Delete asks through an
 * ActionSheet whose OK button passes this listener to DeleteClickListener.
 */
package com.bellatia.videoplayer;

import android.view.MenuItem;
import android.widget.PopupMenu;

import app.resources.StringIds;
import app.model.file.FileMeta;
import app.ui.sheet.ActionSheet;
import app.util.AppUtils;

/**
 * Popup click listener to handle file selection, deletion etc.
 */
public class MenuItemListener implements PopupMenu.OnMenuItemClickListener {

    /**
     * Open, Select and Delete act on the position taken when the menu opened, while Info and Share
     * use the captured file.
     */
    public final MainActivity activity;
    public final int position;
    public final FileMeta item;

    public MenuItemListener(final MainActivity activity, final int position,  final FileMeta item) {
        this.activity = activity;
        this.position = position;
        this.item = item;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getTitle().equals(activity.getString(R.string.open))) {
            MainActivity.openVideo(activity, position);
        }
        else if (menuItem.getTitle().equals(this.activity.getString(R.string.select))) {
            // Sets the isSelected mark that updateSelectionUi counts as selected.
            MainActivity.videos.get(position).isSelected = true;
            activity.adapter.notifyDataSetChanged();
            activity.updateSelectionUi();
        }
        else if (menuItem.getTitle().equals(activity.getString(R.string.info)))
            AppUtils.showFileInfoDialog(activity.activity, item.file);

        else if (menuItem.getTitle().equals(activity.getString(R.string.share)))
            AppUtils.shareFile(activity.activity, item.file);


        else if (menuItem.getTitle().equals(activity.getString(R.string.delete))) {
            final ActionSheet sheet = new ActionSheet(activity.activity);
            sheet.addHeader(activity.getString(R.string.confirmDeleteItem));
            sheet.addButtonWithDismiss(activity.getString(StringIds.ok), true, new DeleteClickListener(this));
            sheet.show();
        }
        // Every click is reported as handled, including titles that match no branch.
        return true;
    }
}
