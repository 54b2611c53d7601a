/*
 * Acts on the popup that a long press opens for one grid entry. The handler tells the four choices
 * apart by comparing the clicked title with the same localized strings ItemLongClickListener
 * added, so those strings must differ. Every action uses the position captured when the menu was
 * built.
 */
package app.gallery.viewer;

import android.view.MenuItem;
import android.widget.PopupMenu;

import app.resources.StringIds;
import app.ui.sheet.ActionSheet;
import app.util.AppUtils;

import java.io.File;

public class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final ItemLongClickListener owner;
    /**
     * Index into fragment.items at long-press time; ConfirmDeleteListener reads it later through
     * this object, so it must still name the same entry when OK is pressed.
     */
    public final int position;

    public MenuItemClickListener(ItemLongClickListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    // Handles per-item popup menu actions: Open, Select, Info, Delete
    public boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getTitle().equals(owner.fragment.getString(StringIds.open))) {
            GalleryGridFragment.openItem(owner.fragment, position);
        } else if (menuItem.getTitle().equals(owner.fragment.getString(StringIds.select))) {
            owner.fragment.items.get(position).isSelected = true;
            owner.fragment.adapter.notifyDataSetChanged();
            owner.fragment.updateTitle();

        } else if (menuItem.getTitle().equals(owner.fragment.getString(StringIds.info))) {
            AppUtils.showFileInfoDialog(owner.fragment.activity,
                    new File(owner.fragment.items.get(position).file.getPath()));

        } else if (menuItem.getTitle().equals(owner.fragment.getString(StringIds.delete))) {

            final ActionSheet actionSheet = new ActionSheet(owner.fragment.activity);
            actionSheet.addHeader(owner.fragment.activity.getString(StringIds.confirmDeleteItem));

            ConfirmDeleteListener confirmDeleteListener = new ConfirmDeleteListener(this);

            actionSheet.addButtonWithDismiss(actionSheet.activity.getString(StringIds.ok), true, confirmDeleteListener);
            actionSheet.show();
        }
        // Returns true for any title, marking the click as handled.
        return true;
    }
}
