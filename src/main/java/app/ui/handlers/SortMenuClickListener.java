/*
 * The same button opens one of two action sheets, chosen by selection state. With no selection it
 * lists sort orders: each choice stores an ORDER BY-form string in activity.sortOrder and calls
 * loadVideos. With a selection it asks to confirm deleting the selected items and calls
 * MainActivity.deleteSelected on OK. The sheet built in either branch is shown at the end.
 */
package app.ui.handlers;

import android.view.View;

import app.resources.StringIds;
import app.ui.sheet.ActionSheet;
import app.util.AppUtils;

import com.bellatia.videoplayer.MainActivity;
import com.bellatia.videoplayer.R;

public class SortMenuClickListener implements android.view.View.OnClickListener {
    public final MainActivity activity;

    public SortMenuClickListener(MainActivity context) {
        this.activity = context;
    }

    @Override
    public void onClick(View view) {
        AppUtils.fadeIn(view);

        //region show main menu
        ActionSheet menu;
        // selectedCount decides the mode. Zero gives the sort sheet, and any other value gives the
        // delete confirmation.
        if (activity.selectedCount == 0) {
            menu = new ActionSheet(activity.activity);
            menu.addHeader(activity.getString(R.string.sort));
            menu.addButton(activity.getString(R.string.sortNewerFirst), new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The field is set before loadVideos runs, so the reload uses the new order.
                    activity.sortOrder = "date_added DESC";
                    activity.loadVideos();
                }
            }, !activity.sortOrder.equals("date_added DESC"));
            menu.addButton(activity.getString(R.string.sortOlderFirst), new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.sortOrder = "date_added ASC";
                    activity.loadVideos();
                }
            }, !activity.sortOrder.equals("date_added ASC"));
            menu.addButton(activity.getString(R.string.sortBiggerFirst), new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.sortOrder = "_size DESC";
                    activity.loadVideos();
                }
            }, !activity.sortOrder.equals("_size DESC"));
            menu.addButton(activity.getString(R.string.sortSmallerFirst), new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.sortOrder = "_size ASC";
                    activity.loadVideos();
                }
            }, !activity.sortOrder.equals("_size ASC"));
            menu.addButton(activity.getString(R.string.sortLongerFirst), new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.sortOrder = "duration DESC";
                    activity.loadVideos();
                }
            }, !activity.sortOrder.equals("duration DESC"));
            menu.addButton(activity.getString(R.string.sortShorterFirst), new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.sortOrder = "duration ASC";
                    activity.loadVideos();
                }
            }, !activity.sortOrder.equals("duration ASC"));
            // "title COLLATE UNICODE" has no direction keyword, so SQL sorts it ascending.
            menu.addButton(activity.getString(R.string.sortAlphabet), new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.sortOrder = "title COLLATE UNICODE";
                    activity.loadVideos();
                }
            }, !activity.sortOrder.equals("title COLLATE UNICODE"));
        }
        //endregion

        //region show selected menu
        else {
            menu = new ActionSheet(activity.activity);
            // More than one item uses the plural string, and exactly one uses the singular. The
            // count goes to String.format as text, so selectedCount 3 passes "3".
            menu.addHeader(activity.selectedCount > 1 ? String.format(activity.activity.getString(R.string.confirmDeleteSItems), activity.selectedCount + "") : String.format(activity.activity.getString(R.string.confirmDeleteSItem), activity.selectedCount + ""));
            // The OK label is read through menu.activity. The second argument is true, and the
            // click calls deleteSelected with the activity.
            menu.addButtonWithDismiss(menu.activity.getString(StringIds.ok), true, new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MainActivity.deleteSelected(activity);
                }
            });
        }
        //endregion
        menu.show();
    }
}
