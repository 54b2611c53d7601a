/*
 * Click listener that does nothing; the sheet passed to the constructor is ignored.
 */
package app.ui.sheet;

import android.view.View;

public class ActionSheetEmptyListener implements View.OnClickListener {

    public ActionSheetEmptyListener(ActionSheet sheet) {
    }

    @Override
    public void onClick(View v) {
        // Do nothing
    }
}
