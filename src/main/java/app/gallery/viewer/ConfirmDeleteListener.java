package app.gallery.viewer;

import android.view.View;

import app.resources.StringIds;
import app.util.AppUtils;

public class ConfirmDeleteListener implements View.OnClickListener {
    public final MenuItemClickListener outer;

    public ConfirmDeleteListener(MenuItemClickListener outer) {
        this.outer = outer;
    }

    // Attempts to delete the file at the current index.
    // On success: notifies media scanner, removes from list and refreshes adapter.
    // On failure: shows a toast indicating the file could not be deleted.
    public void onClick(View v) {

        // The file is deleted on the calling thread, not in the background like deleteSelected.
        // The list entry is dropped only when deleteFile returns true.
        if (AppUtils.deleteFile(outer.owner.fragment.items.get(outer.position).file)) {

            // The scan runs before the removal because it looks the entry up by the same position.
            AppUtils.scanFileWithCallback(outer.owner.fragment.activity,
                    outer.owner.fragment.items.get(outer.position).file);

            // Removes by index. selectedCount is not recounted here.
            outer.owner.fragment.items.remove(outer.position);
            outer.owner.fragment.adapter.notifyDataSetChanged();

            if (outer.owner.fragment.changeListener != null) {
                // OnChangeListener declares no callback methods
            }

        } else {
            AppUtils.showLongToast(outer.owner.fragment.activity,
                    outer.owner.fragment.getString(StringIds.cannotDeleteFileByOther));
        }
    }
}
