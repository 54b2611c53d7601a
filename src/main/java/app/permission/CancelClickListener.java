/*
 * Back-button handler for the save dialog: it fades the tapped view and closes the dialog without
 * saving.
 */
package app.permission;

import android.view.View;

import app.util.AppUtils;

public class CancelClickListener implements View.OnClickListener {

    public final SaveFileDialog dialog;
    @Override
    public void onClick(View view) {
        AppUtils.fadeIn(view);
        dialog.dismiss();

    }

    public CancelClickListener(SaveFileDialog dialog) {
        this.dialog = dialog;
    }
}
