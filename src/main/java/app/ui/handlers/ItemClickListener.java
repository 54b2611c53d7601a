/*
 * A tap on a video row opens that video when nothing is selected. In selection mode it toggles the
 * row's isSelected flag instead, then refreshes the list and the selection UI.
 */
package app.ui.handlers;

import com.bellatia.videoplayer.MainActivity;

public class ItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    public final MainActivity activity;

    public ItemClickListener(MainActivity context) {
        this.activity = context;
    }

    @Override
    public void onItemClick(android.widget.AdapterView<?> parent, android.view.View view, int position, long id) {
        if (activity.selectedCount == 0) MainActivity.openVideo(activity, position);
        else {
            // position indexes the static MainActivity.videos directly, so the adapter's rows must
            // be in the same order as that list.
            MainActivity.videos.get(position).isSelected = !MainActivity.videos.get(position).isSelected;
            activity.adapter.notifyDataSetChanged();
            activity.updateSelectionUi();
        }
    }
}
