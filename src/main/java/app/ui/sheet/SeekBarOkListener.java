package app.ui.sheet;

import android.view.View;

/**
 * OK button click — dismisses sheet and forwards the current seek bar value.
 */
public class SeekBarOkListener implements View.OnClickListener
{
    public final SeekBarSheet owner;

    public SeekBarOkListener(SeekBarSheet owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View v)
    {
        // Reads the live seek bar value rather than owner.progress, so the dragged value is what
        // gets confirmed.
        owner.dialog.dismiss();
        if (owner.callback != null)
            owner.callback.onValueSet(owner.seekBar.getProgress());
    }
}
