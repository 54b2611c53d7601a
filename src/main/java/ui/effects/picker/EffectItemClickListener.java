/*
 * Reacts to a tap in the effect picker's grid by storing an effect index in the
 * "currentMainEffect" int preference, passing a name and that index to the picker's callback, and
 * then dismissing the picker.
 */
package ui.effects.picker;

import android.view.View;
import android.widget.AdapterView;

import app.util.AppUtils;

import java.util.Random;

public class EffectItemClickListener implements AdapterView.OnItemClickListener {
    public final EffectPickerDialog picker;

    public EffectItemClickListener(EffectPickerDialog picker) {
        super();
        this.picker = picker;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Positions 0 and above 1 take the same path, storing and reporting the tapped position
        // itself.
        if (position > 1) {
            AppUtils.setIntPreference(this.picker.activity, "currentMainEffect", position);
            this.picker.callback.onEffectSelected(this.picker.effects.get(position).name, position);
        } else if (position == 0) {
            AppUtils.setIntPreference(this.picker.activity, "currentMainEffect", position);
            this.picker.callback.onEffectSelected(this.picker.effects.get(position).name, position);
        } else {
            // the item at position 1 picks a random effect from 2 to 14
            int randomEffect = new Random().nextInt(13) + 2;
            AppUtils.setIntPreference(this.picker.activity, "currentMainEffect", randomEffect);
            // Here the reported name is still that of the item at position 1, while the stored and
            // reported index is the random one.
            this.picker.callback.onEffectSelected(this.picker.effects.get(position).name, randomEffect);
        }


        this.picker.dismiss();
    }

}
