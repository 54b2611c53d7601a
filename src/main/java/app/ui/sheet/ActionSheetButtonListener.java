/*
 * Click wrapper used by ActionSheet.addButton that runs the caller's listener, then dismisses the
 * owning sheet's dialog when dismissAfterClick is true. A listener that throws stops the
 * dismissal.
 */
package app.ui.sheet;

import android.view.View;

public class ActionSheetButtonListener implements View.OnClickListener {
    public final ActionSheet sheet;

    public final View.OnClickListener listener;
    public final boolean dismissAfterClick;

    public ActionSheetButtonListener(ActionSheet sheet, View.OnClickListener listener, boolean dismissAfterClick) {
        this.sheet = sheet;
        this.listener = listener;
        this.dismissAfterClick = dismissAfterClick;
    }

    @Override
    public void onClick(View v) {
        this.listener.onClick(v);
        if (this.dismissAfterClick) {
            this.sheet.dialog.dismiss();
        }
    }
}
