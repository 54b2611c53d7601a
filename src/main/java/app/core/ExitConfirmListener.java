/*
 * Ends the activity given at construction as soon as its view is clicked; nothing else is checked
 * or saved first.
 */
package app.core;

import android.app.Activity;
import android.view.View;

/**
 * OK in the exit sheet: closes the activity.
 */
public class ExitConfirmListener implements View.OnClickListener {
    public final Activity activity;

    public ExitConfirmListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
