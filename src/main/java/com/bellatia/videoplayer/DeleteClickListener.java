/*
 * Deletes the file behind a popup menu entry when the delete sheet's OK is tapped. On success it
 * rescans the file, removes the entry at the stored position from the shared list and refreshes
 * the grid; otherwise it shows a toast.
 */
package com.bellatia.videoplayer;

import android.view.View;

import app.util.AppUtils;

/**
 * File deleting listener
 */
public class DeleteClickListener implements View.OnClickListener {
    public final MenuItemListener menuListener;

    public DeleteClickListener(MenuItemListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.deleteFile(menuListener.item.file)) {
            AppUtils.scanFileWithCallback(menuListener.activity.activity, menuListener.item.file);

            MainActivity.videos.remove(menuListener.position);
            menuListener.activity.adapter.notifyDataSetChanged();
        } else
            AppUtils.showLongToast(menuListener.activity.activity, menuListener.activity.getString(R.string.cannotDeleteFileByOther));
    }
}
