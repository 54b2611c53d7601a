package app.gallery.viewer;

import android.view.View;
import android.widget.AdapterView;

public class ItemClickListener implements AdapterView.OnItemClickListener {
    public final GalleryGridFragment fragment;

    public ItemClickListener(GalleryGridFragment fragment) {
        this.fragment = fragment;
    }

    // In normal mode, tap opens the slide viewer.
    // If any item is already selected, tap toggles selection for that item.
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Mode follows selectedCount. A tap in selection mode toggles one item. updateTitle
        // recounts, so deselecting the last item returns to normal mode.
        if (fragment.selectedCount == 0) {
            GalleryGridFragment.openItem(fragment, position);
        } else {
            fragment.items.get(position).isSelected = !fragment.items.get(position).isSelected;
            fragment.adapter.notifyDataSetChanged();
            fragment.updateTitle();
        }
    }
}
