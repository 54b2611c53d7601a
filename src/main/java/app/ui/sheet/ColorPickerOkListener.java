/*
 * OK handler for ColorPickerSheet that closes the picker. When a color callback is set, it saves
 * the picked color as the "appColor" preference, then refreshes the settings screen's status bar,
 * toolbar, title and list before applying the theme to the main activity. The callback must be a
 * ColorChangeListener, because it is cast without a check.
 */
package app.ui.sheet;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.resources.SettingsMenuClickListener;
import app.resources.SettingsMenuClickListener.ColorChangeListener;
import app.resources.ViewIds;
import app.ui.callback.ListenerMarker;
import app.util.AppUtils;

import com.bellatia.videoplayer.MainActivity;
import com.bellatia.videoplayer.MainActivity.ThemeChangeListener;

public class ColorPickerOkListener implements View.OnClickListener {
    public final ColorPickerSheet picker;

    public ColorPickerOkListener(ColorPickerSheet colorPickerSheet) {
        this.picker = colorPickerSheet;
    }

    @Override
    public void onClick(View v) {
        // Without a callback, OK only closes the sheet and nothing is saved.
        this.picker.dialog.dismiss();
        ListenerMarker callback = this.picker.colorCallback;
        if (callback != null) {
            int color = this.picker.colorPicker.getColor();
            ColorChangeListener listener = (ColorChangeListener) callback;
            SettingsMenuClickListener settings = listener.settings;
            AppUtils.setIntPreference(settings.activity, "appColor", color);
            // Tint the status bar with the new color in the dark theme
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !AppUtils.isLightTheme(settings.activity)) {
                Window window = settings.activity.getWindow();
                // This flag is required for setStatusBarColor to take effect.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // The bar takes getPrimaryColor rather than the picked value directly.
                window.setStatusBarColor(AppUtils.getPrimaryColor(settings.activity));
            }
            AppUtils.setupToolbar(settings.activity, settings.themeRoot);
            AppUtils.setTextColorTheme(settings.activity, (TextView) settings.themeRoot.findViewById(ViewIds.tvTitle));
            // Redraws the settings rows so they pick up the new color.
            settings.adapter.notifyDataSetChanged();
            // listener must be a ThemeChangeListener, or this cast throws.
            MainActivity.applyTheme(((ThemeChangeListener) settings.listener).mainActivity);
        }
    }
}
