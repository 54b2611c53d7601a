package ui.effects.picker;

import android.view.View;

import app.util.AppUtils;

/**
 * Fades the pressed view in, then calls dismiss() on the picker, as an effect pick also does.
 */
public class BackClickListener implements View.OnClickListener {
    public final EffectPickerDialog picker;

    public BackClickListener(EffectPickerDialog picker) {
        super();
        this.picker = picker;
    }


    @Override
    public void onClick(View view) {
        AppUtils.fadeIn(view);
        this.picker.dismiss();
    }

}
