/*
 * A long press shows the item menu for the row, but only when no items are selected.
 */
package app.ui.handlers;

import com.bellatia.videoplayer.MainActivity;

public class ItemLongClickListener implements android.widget.AdapterView.OnItemLongClickListener {
    public final MainActivity activity;

    public ItemLongClickListener(MainActivity main) {
        this.activity = main;
    }

    @Override
    public boolean onItemLongClick(android.widget.AdapterView<?> parent, android.view.View view, int position, long id) {
        if (activity.selectedCount == 0) activity.showItemMenu(position, view);
        // Returning true marks the long press handled even when no menu is shown.
        return true;
    }
}
