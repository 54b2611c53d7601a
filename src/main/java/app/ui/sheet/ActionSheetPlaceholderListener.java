package app.ui.sheet;

import android.view.View;

/**
 * Ignores its sheet argument and holds no state.
 */
public class ActionSheetPlaceholderListener implements View.OnClickListener {

    public ActionSheetPlaceholderListener(ActionSheet sheet) {
    }

    @Override
    public void onClick(View v) {
        // No extra action; the wrapping listener dismisses the sheet
    }
}
