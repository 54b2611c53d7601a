/*
 * Click handler that closes the color picker and saves nothing. A non-null callback is cast to
 * ColorChangeListener, throwing ClassCastException for other types, and is never called, so this
 * behaves the same as ColorPickerCancelListener.
 */
package app.ui.sheet;

import android.view.View;

import app.resources.SettingsMenuClickListener.ColorChangeListener;
import app.ui.callback.ListenerMarker;

public class ColorPickerDismissListener implements View.OnClickListener {
    public final ColorPickerSheet picker;

    public ColorPickerDismissListener(ColorPickerSheet colorPickerSheet) {
        this.picker = colorPickerSheet;
    }

    @Override
    public void onClick(View v) {
        this.picker.dialog.dismiss();
        ListenerMarker callback = this.picker.colorCallback;
        if (callback != null) {
            // The color change listener takes no action for a kept color
            ColorChangeListener listener = (ColorChangeListener) callback;
        }
    }
}
