/*
 * Turns a check box click into the exit confirmation preference: the view must be a
 * CompoundButton, read after the click toggles it, so a box just checked stores false.
 */
package app.core;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;

import app.util.AppUtils;

/**
 * The exit sheet's "don't show this again" control: while it is checked, "confirmExit" is off.
 */
public class CancelListener implements View.OnClickListener {
    public final Activity activity;

    public CancelListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppUtils.setBooleanPreference(activity, "confirmExit", !((CompoundButton) view).isChecked());
    }
}
