/*
 * Cancel click for InputSheet: hides the keyboard, dismisses the dialog, then calls the callback's
 * onDismiss if a callback is set.
 */
package app.ui.sheet;

import android.view.View;

import app.util.AppUtils;

public class CancelClickListener implements View.OnClickListener
{
    public final InputSheet owner;

    public CancelClickListener(InputSheet owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View view)
    {
        AppUtils.hideKeyboard(owner.activity, owner.inputField);
        owner.dialog.dismiss();
        if (owner.inputCallback != null)
            owner.inputCallback.onDismiss();
    }
}
