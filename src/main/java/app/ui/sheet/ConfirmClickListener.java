package app.ui.sheet;

import android.view.View;

import app.util.AppUtils;

/**
 * OK button click — fires callback with entered text; if the sheet closes on confirm,
 * hides keyboard and closes dialog.
 */
public class ConfirmClickListener implements View.OnClickListener
{
    public final InputSheet owner;

    public ConfirmClickListener(InputSheet owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View view)
    {
        // The callback gets the text before any dismissal. When dismissOnConfirm is false, the
        // sheet stays open after confirming.
        if (owner.inputCallback != null)
            owner.inputCallback.onTextEntered(owner.inputField.getText().toString());

        if (owner.dismissOnConfirm)
        {
            AppUtils.hideKeyboard(owner.activity, owner.inputField);
            owner.dialog.dismiss();
        }
    }
}
