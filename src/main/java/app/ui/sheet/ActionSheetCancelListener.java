/*
 * Outside-tap handler for ActionSheet that dismisses the dialog only if the sheet's cancelable
 * flag is true when the tap happens.
 */
package app.ui.sheet;

import android.view.View;

public class ActionSheetCancelListener implements View.OnClickListener {
    public final ActionSheet sheet;

    public ActionSheetCancelListener(ActionSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        if (this.sheet.cancelable) {
            this.sheet.dialog.dismiss();
        }
    }
}
