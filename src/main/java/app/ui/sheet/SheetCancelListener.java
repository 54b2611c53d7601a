package app.ui.sheet;

import android.view.View;

/**
 * Cancel button click — dismisses sheet and fires onReset with the original
 * progress value.
 */
public class SheetCancelListener implements View.OnClickListener
{
    public final SeekBarSheet owner;

    public SheetCancelListener(SeekBarSheet owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View v)
    {
        // onReset gets the starting progress, which lets callers revert values already sent
        // through onPreview.
        owner.dialog.dismiss();
        if (owner.callback != null)
            owner.callback.onReset(owner.progress);
    }
}
