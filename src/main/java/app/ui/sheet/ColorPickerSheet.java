package app.ui.sheet;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.StyleIds;
import app.resources.ViewIds;
import app.ui.callback.ActionMarker;
import app.ui.callback.ListenerMarker;
import app.util.AppUtils;

import com.larswerkman.holocolorpicker.ColorPicker;

/**
 * Color picker sheet built on the same bottom layout as ActionSheet. Unlike ActionSheet,
 * cancelable defaults to false.
 */
public class ColorPickerSheet {
    public Activity activity;
    public ColorPicker colorPicker;
    public boolean cancelable = false;
    public LinearLayout contentLayout;
    public Dialog dialog;
    public ListenerMarker colorCallback;
    public ActionMarker dismissCallback;
    public int selectedColor = Color.BLACK;
    public int selectedIndex = -1;
    public View layoutParent;
    public ScrollView scrollView;
    public boolean isDirty = false;
    public boolean isSaved = false;
    public int swatchCount = 0;
    public boolean isShowing = false;
    /**
     * Picking the app colour: the value bar only, with the current primary colour as oldColor.
     */
    public boolean themeMode = false;
    /**
     * When false, the opener clears the backdrop layers as ActionSheet.show does.
     */
    public boolean defaultBackground = false;
    public int oldColor = Color.BLACK;
    public boolean showValueBar = false;
    public boolean hideOpacity = false;
    /**
     * 0 or less keeps the opacity bar's own default.
     */
    public int opacity = 0;
    /**
     * -1 means no initial colour.
     */
    public int initialColor = -1;

    public ColorPickerSheet(Activity activity) {
        this.activity = activity;

        dialog = AppUtils.createThemedDialog(activity, StyleIds.dialogAnimFadeInOut);
        dialog.setContentView(LayoutIds.action_sheet_parent_bottom);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Nothing to do when the sheet closes
            }
        });

        layoutParent = dialog.findViewById(ViewIds.layoutParent);
        scrollView = (ScrollView) dialog.findViewById(ViewIds.scrollView);
        contentLayout = (LinearLayout) dialog.findViewById(ViewIds.layoutContent);

        // Needs a LayerDrawable with at least six layers. The ternary is reversed but gives the
        // same tint as ActionSheet: white in the light theme, primary otherwise.
        LayerDrawable layers = (LayerDrawable) scrollView.getBackground();
        layers.getDrawable(5).setColorFilter(new PorterDuffColorFilter(!AppUtils.isLightTheme(this.activity) ? AppUtils.getPrimaryColor(this.activity) : Color.WHITE, PorterDuff.Mode.SRC_IN));
        // Outside taps always dismiss here; the listener does not check cancelable.
        layoutParent.setOnClickListener(new ColorPickerCancelListener(this));
    }

    /**
     * colorPicker must be assigned first.
     */
    public void setColor(int color) {
        selectedColor = color;
        colorPicker.setColor(color);
    }

    /**
     * Every option shows the same defaultText label; only the captured color differs.
     */
    public final void addColorOption(final int color) {
        TextView option = (TextView) LayoutInflater.from(activity).inflate(LayoutIds.action_sheet_child_button, null);
        option.setText(activity.getString(StringIds.defaultText));
        option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // colorPicker must be assigned before any option is clicked; the field starts
                // null.
                colorPicker.setColor(color);
            }
        });

        AppUtils.applyListItemStyle(activity, option, true);
        contentLayout.addView(option);
    }
}
