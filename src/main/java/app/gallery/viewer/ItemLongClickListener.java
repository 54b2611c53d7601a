/*
 * Turns a long press on a grid cell into a four-item popup, but only while no selection is active,
 * and leaves the chosen action to MenuItemClickListener along with the pressed position.
 */
package app.gallery.viewer;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupMenu;

import app.resources.StringIds;

public class ItemLongClickListener implements AdapterView.OnItemLongClickListener {
    public final GalleryGridFragment fragment;

    public ItemLongClickListener(GalleryGridFragment fragment) {
        this.fragment = fragment;
    }

    // Long press shows per-item popup: Open / Select / Info / Delete.
    // Only shown when nothing is currently selected.
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (fragment.selectedCount == 0) {
            final PopupMenu menu = new PopupMenu(fragment.activity, view);
            menu.getMenu().add(fragment.getString(StringIds.open));
            menu.getMenu().add(fragment.getString(StringIds.select));
            menu.getMenu().add(fragment.getString(StringIds.info));
            menu.getMenu().add(fragment.getString(StringIds.delete));
            menu.setOnMenuItemClickListener(new MenuItemClickListener(this, position));
            menu.show();
        }
        // Returning true consumes the long press even when no menu is shown, so the item click
        // listener does not also fire.
        return true;
    }
}
