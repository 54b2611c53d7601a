/*
 * Handles the toolbar's more button with a popup offering Refresh and New Folder. Refresh forgets
 * the saved scroll position of the current folder and lists it again, so the list opens at the
 * top. New Folder opens an InputSheet prefilled with "New Folder", with the text selected. The
 * entered name is then created inside the current folder. On success the folder is reloaded and
 * the new row is selected; a name that already exists, or a failed mkdir, only shows a toast.
 */
package ui.filepicker;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import app.resources.StringIds;
import app.ui.sheet.InputSheet;
import app.ui.callback.TextInputListener;
import app.util.AppUtils;

import java.io.File;

public class MoreMenuClickListener implements View.OnClickListener {
    public final FolderPickerDialog folderPicker;

    public MoreMenuClickListener(FolderPickerDialog folderPicker) {
        this.folderPicker = folderPicker;
    }

    @Override
    public void onClick(View view) {
        AppUtils.fadeIn(view);
        PopupMenu popupMenu = new PopupMenu(this.folderPicker.activity, view);
        popupMenu.getMenu().add(this.folderPicker.getString(StringIds.refresh));
        popupMenu.getMenu().add(this.folderPicker.getString(StringIds.newFolder));
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                if (menuItem.getTitle().equals(MoreMenuClickListener.this.folderPicker.getString(StringIds.refresh))) {
                    // Without removing the saved entry, loadFolder would jump back to the old
                    // scroll position.
                    MoreMenuClickListener.this.folderPicker.scrollPositions.remove(MoreMenuClickListener.this.folderPicker.currentFolder.getPath());
                    // Lists the same folder again.
                    MoreMenuClickListener.this.folderPicker.loadFolder(new File(MoreMenuClickListener.this.folderPicker.currentFolder.getAbsolutePath()));
                } else if (menuItem.getTitle().equals(MoreMenuClickListener.this.folderPicker.getString(StringIds.newFolder))) {
                    InputSheet inputSheet = new InputSheet(MoreMenuClickListener.this.folderPicker.activity);
                    inputSheet.addTitle(MoreMenuClickListener.this.folderPicker.getString(StringIds.newFolder));
                    inputSheet.hint = MoreMenuClickListener.this.folderPicker.getString(StringIds.folderName);
                    inputSheet.initialText = "New Folder";
                    inputSheet.selectAllOnShow = true;
                    inputSheet.inputCallback = new TextInputListener() {
                        @Override
                        public void onTextEntered(String text) {
                            // The text is appended as entered. For example, folder "/a" and text
                            // "b" give "/a/b". Empty text gives "/a/", which File normalizes to
                            // "/a" itself, so exists() is true and the already-exists toast is
                            // shown.
                            File file = new File(MoreMenuClickListener.this.folderPicker.currentFolder.getPath() + "/" + text);
                            if (file.exists()) {
                                AppUtils.showShortToast(MoreMenuClickListener.this.folderPicker.activity, MoreMenuClickListener.this.folderPicker.getString(StringIds.folderNameAlreadyExist));
                                return;
                            }
                            try {
                                // mkdir creates only one level and returns false rather than
                                // throwing on most failures, such as a missing parent for a name
                                // containing "/". That case falls through to the error toast
                                // below.
                                if (file.mkdir()) {
                                    // The saved position is dropped so that it cannot override the
                                    // selection made after the reload.
                                    MoreMenuClickListener.this.folderPicker.scrollPositions.remove(MoreMenuClickListener.this.folderPicker.currentFolder.getPath());
                                    MoreMenuClickListener.this.folderPicker.loadFolder(new File(MoreMenuClickListener.this.folderPicker.currentFolder.getAbsolutePath()));
                                    // scroll to the newly created folder
                                    for (int i = 0; i < MoreMenuClickListener.this.folderPicker.items.size(); i++) {
                                        if (MoreMenuClickListener.this.folderPicker.items.get(i).file.getPath().equals(file.getPath())) {
                                            MoreMenuClickListener.this.folderPicker.listView.setSelection(i);
                                            return;
                                        }
                                    }
                                    return;
                                }
                                AppUtils.showErrorToast(MoreMenuClickListener.this.folderPicker.activity);
                            } catch (Exception e) {
                                e.printStackTrace();
                                AppUtils.showErrorToast(MoreMenuClickListener.this.folderPicker.activity);
                            }
                        }

                        @Override
                        public void onDismiss() {
                        }
                    };
                    inputSheet.show();
                    return true;
                }
                // Any other title is still treated as handled.
                return true;
            }
        });
        popupMenu.show();
    }
}
