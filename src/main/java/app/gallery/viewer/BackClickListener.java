package app.gallery.viewer;

import android.view.View;

import app.util.AppUtils;

/**
 * Used both by the toolbar back icon and by the hardware back key, which calls performClick on
 * this button.
 */
public class BackClickListener implements View.OnClickListener {
    public final GalleryGridFragment fragment;

    public BackClickListener(GalleryGridFragment fragment) {
        this.fragment = fragment;
    }

    // Back pressed:
    //  - If nothing selected -> close the gallery dialog
    //  - If items are selected -> clear selection and reset title
    public void onClick(View view) {

        AppUtils.fadeIn(view);

        // In normal mode this leaves the dialog. In selection mode it only clears every flag and
        // refreshes the title.
        if (fragment.selectedCount == 0) {
            fragment.dismiss();
        } else {
            for (int i = 0; i < fragment.items.size(); ++i)
                fragment.items.get(i).isSelected = false;
            fragment.adapter.notifyDataSetChanged();
            fragment.updateTitle();
        }

    }
}
