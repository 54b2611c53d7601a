/*
 * Handles the toolbar back button in the same way as the dialog's back key. After a fade effect on
 * the button, it dismisses the dialog at rootPath and otherwise loads the parent of the current
 * folder.
 */
package ui.filepicker;

import android.view.View;

import app.util.AppUtils;

public class ParentClickListener implements View.OnClickListener {
    public final FolderPickerDialog folderPicker;

    public ParentClickListener(FolderPickerDialog folderPicker) {
        this.folderPicker = folderPicker;
    }

    @Override
    public void onClick(View view) {
        AppUtils.fadeIn(view);
        if (this.folderPicker.currentFolder.getPath().equals(this.folderPicker.rootPath)) {
            this.folderPicker.dismiss();
        } else {
            this.folderPicker.loadFolder(this.folderPicker.currentFolder.getParentFile());
        }
    }
}
