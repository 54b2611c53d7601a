/*
 * Handles taps on rows of FolderPickerDialog's list. A tap on row 0 chooses the current folder at
 * once. A tap on any other row opens a popup with Select and Open. Select passes that row's folder
 * to the dialog's callback and dismisses the dialog. Open remembers the current scroll position
 * and then loads the tapped folder into the same dialog.
 */
package ui.filepicker;

import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupMenu;

import app.resources.StringIds;
import app.util.AppUtils;

import java.io.File;

public class ItemClickListener implements AdapterView.OnItemClickListener {
    public final FolderPickerDialog folderPicker;

    public ItemClickListener(FolderPickerDialog folderPicker) {
        this.folderPicker = folderPicker;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // the first row is the current folder itself
        if (position == 0) {
            this.folderPicker.callback.onFileReady(this.folderPicker.items.get(position).file);
            this.folderPicker.dismiss();
            return;
        }
        PopupMenu popupMenu = new PopupMenu(this.folderPicker.activity, view);
        popupMenu.getMenu().add(this.folderPicker.getString(StringIds.select));
        popupMenu.getMenu().add(this.folderPicker.getString(StringIds.open));
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // Menu entries are added without ids, so they are told apart by comparing their
                // titles with the same localized strings.
                if (menuItem.getTitle().equals(ItemClickListener.this.folderPicker.getString(StringIds.select))) {
                    ItemClickListener.this.folderPicker.callback.onFileReady(ItemClickListener.this.folderPicker.items.get(position).file);
                    ItemClickListener.this.folderPicker.dismiss();
                } else if (menuItem.getTitle().equals(ItemClickListener.this.folderPicker.getString(StringIds.open))) {
                    File file = ItemClickListener.this.folderPicker.items.get(position).file;
                    // Existence is checked again at tap time, because the folder may have gone
                    // away since the list was built.
                    if (file.exists()) {
                        // The scroll position is stored under the current path before loadFolder
                        // replaces currentFolder. Swapping these two steps would file the position
                        // under the child folder.
                        ItemClickListener.this.folderPicker.scrollPositions.put(ItemClickListener.this.folderPicker.currentFolder.getPath(), ItemClickListener.this.folderPicker.listView.getFirstVisiblePosition());
                        ItemClickListener.this.folderPicker.loadFolder(file);
                    } else {
                        AppUtils.showFileNotFoundToast(ItemClickListener.this.folderPicker.activity);
                    }
                }
                return true;
            }
        });
        popupMenu.show();
    }
}
