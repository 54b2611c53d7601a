/*
 * Drives the grid toolbar's right-hand button, branching on selectedCount. With nothing selected
 * it builds a popup: the first item flips the stored file-info preference and pushes it into every
 * entry, and the optional second item selects all entries. With a selection it shows a
 * confirmation sheet whose OK button calls deleteSelected. Selection changes go through
 * updateTitle, so the toolbar icons and count follow.
 */
package app.gallery.viewer;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import app.resources.StringIds;
import app.model.FileEntry;
import app.ui.sheet.ActionSheet;
import app.util.AppUtils;

public class MoreClickListener implements View.OnClickListener {
    public final GalleryGridFragment fragment;

    public MoreClickListener(GalleryGridFragment fragment) {
        this.fragment = fragment;
    }

    // Without selection: show popup with the file info toggle and "Select All".
    // With selection: show a sheet confirming deletion of selected items.
    public void onClick(View view) {

        AppUtils.fadeIn(view);

        if (fragment.selectedCount == 0) {

            final PopupMenu popupMenu = new PopupMenu(fragment.activity, view);

            // Toggle between "Hide File Info" and "Show File Info" depending on current state
            final String title = AppUtils.getBooleanPreference(fragment.activity,
                    "showFileInfo", fragment.showFileInfo) ?
                    fragment.getString(StringIds.hideFileInfo)
                    :
                    fragment.getString(StringIds.showFileInfo);

            // The title is captured once, so the handler compares the clicked item against exactly
            // the string it added.
            popupMenu.getMenu().add(title);

            // Select All appears only when there is at least one entry.
            if (fragment.items != null && fragment.items.size() > 0) {
                popupMenu.getMenu().add(fragment.getString(StringIds.selectAll));
            }

            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {

                    if (menuItem.getTitle().equals(title)) {

                        // Writes the negation of the value read now, so each click flips the
                        // stored preference; with nothing stored yet, fragment.showFileInfo, false
                        // unless changed, is the value that gets flipped.
                        AppUtils.setBooleanPreference(fragment.activity,
                                "showFileInfo",
                                !AppUtils.getBooleanPreference(fragment.activity,
                                        "showFileInfo", fragment.showFileInfo));

                        // The null checks skip the refresh when the list or adapter is unset.
                        if (fragment.items != null && fragment.adapter != null) {
                            for (int i = 0; i < fragment.items.size(); ++i) {
                                FileEntry item = fragment.items.get(i);
                                // Every entry's showFileInfo gets the new preference value so that
                                // the adapter redraws with it.
                                item.showFileInfo = AppUtils.getBooleanPreference(fragment.activity,
                                        "showFileInfo", fragment.showFileInfo);
                            }
                            fragment.adapter.notifyDataSetChanged();
                        }

                    } else if (menuItem.getTitle().equals(fragment.getString(StringIds.selectAll))) {

                        // Marks every entry, then updateTitle recounts them and switches the
                        // toolbar into selection mode.
                        for (int i = 0; i < fragment.items.size(); ++i) {
                            fragment.items.get(i).isSelected = true;
                        }
                        fragment.adapter.notifyDataSetChanged();
                        fragment.updateTitle();

                    }

                    return true;
                }
            });

            popupMenu.show();

        } else {

            final ActionSheet actionSheet = new ActionSheet(fragment.activity);
            // The prompt is chosen by count: 3 selected formats confirmDeleteSItems with "3",
            // while 1 uses confirmDeleteSItem.
            actionSheet.addHeader(fragment.selectedCount > 1 ?
                    String.format(fragment.activity.getString(StringIds.confirmDeleteSItems), "" + fragment.selectedCount)
                    :
                    String.format(fragment.activity.getString(StringIds.confirmDeleteSItem), "" + fragment.selectedCount));

            actionSheet.addButtonWithDismiss(actionSheet.activity.getString(StringIds.ok), true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nothing is deleted until the sheet's OK button runs this.
                    fragment.deleteSelected();
                }
            });

            actionSheet.show();
        }
    }
}
