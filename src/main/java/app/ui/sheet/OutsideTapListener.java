/*
 * Tap on the SeekBarSheet's outer layout: dismisses the sheet and, like Cancel, passes the
 * starting progress to onReset.
 */
package app.ui.sheet;

import android.view.View;

public class OutsideTapListener implements View.OnClickListener
{
    public final SeekBarSheet owner;

    public OutsideTapListener(SeekBarSheet owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View v)
    {
        owner.dialog.dismiss();
        if (owner.callback != null)
            owner.callback.onReset(owner.progress);
    }
}
