package app.ui.sheet;

import android.view.View;

import app.util.AppUtils;

public class InputCancelListener implements View.OnClickListener {
    public final InputSheet sheet;

    public InputCancelListener(InputSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        AppUtils.hideKeyboard(this.sheet.activity, this.sheet.inputField);
        // Closes this sheet's dialog. onDismiss runs only if a callback is set.
        this.sheet.dialog.dismiss();
        if (this.sheet.inputCallback != null) {
            this.sheet.inputCallback.onDismiss();
        }
    }
}
