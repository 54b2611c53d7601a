package app.ui.sheet;

import android.content.Context;
import android.view.View;

import app.util.AppUtils;

/**
 * The field named dialog holds the InputSheet; its own field dialog is the Dialog.
 */
public class InputCancelListener implements View.OnClickListener {
    public final InputSheet dialog;

    public InputCancelListener(InputSheet dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        AppUtils.hideKeyboard((Context) this.dialog.activity, this.dialog.inputField);
        // Closes this sheet's dialog. onDismiss runs only if a callback is set.
        this.dialog.dialog.dismiss();
        if (this.dialog.inputCallback != null) {
            this.dialog.inputCallback.onDismiss();
        }
    }
}
