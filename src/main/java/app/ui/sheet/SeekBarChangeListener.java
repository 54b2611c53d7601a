/*
 * Keeps the value label in step with the SeekBar and enforces the SeekBarSheet's minimum. Previews
 * are sent only for values at or above that minimum.
 */
package app.ui.sheet;

import android.widget.SeekBar;
import android.widget.TextView;

public class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener
{
    public final SeekBarSheet owner;
    public final TextView valueView;

    public SeekBarChangeListener(SeekBarSheet owner, TextView valueView)
    {
        this.owner = owner;
        this.valueView = valueView;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        valueView.setText(progress + "/" + owner.maxProgress);
        if (owner.callback != null && progress >= owner.minProgress)
            owner.callback.onPreview(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar)
    {}

    @Override
    public void onStopTrackingTouch(SeekBar seekBar)
    {
        // A release below the minimum snaps back up. With min 10 and max 100, a release at 4 shows
        // 10/100 and sets 10, which fires onProgressChanged again and previews 10.
        if (seekBar.getProgress() < owner.minProgress)
        {
            valueView.setText(owner.minProgress + "/" + owner.maxProgress);
            seekBar.setProgress(owner.minProgress);
        }
    }
}
