/*
 * Keeps the InputSheet's OK button enabled only while its input field holds text that
 * FileUtils.isBlank does not treat as blank, and restyles the button to match on each text change.
 */
package app.ui.sheet;

import android.text.Editable;
import android.text.TextWatcher;

import app.util.AppUtils;
import app.util3.FileUtils;

/**
 * TextWatcher for input field — enables/disables OK button based on text.
 */
public class ButtonStateWatcher implements TextWatcher
{
    public final InputSheet owner;

    public ButtonStateWatcher(InputSheet owner)
    {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // This reads the owner's field rather than the s argument, so the check sees the field's
        // current text. setEnabled and applyListItemStyle always get the same flag, which keeps
        // the button's state and its look in step.
        if (!FileUtils.isBlank(owner.inputField.getText().toString()))
        {
            owner.okButton.setEnabled(true);
            AppUtils.applyListItemStyle(owner.activity, owner.okButton, true);
        }
        else
        {
            owner.okButton.setEnabled(false);
            AppUtils.applyListItemStyle(owner.activity, owner.okButton, false);
        }
    }

    @Override
    public void afterTextChanged(Editable s)
    {}
}
