/*
 * Builds a bottom-anchored sheet dialog whose rows are TextViews appended to contentLayout in call
 * order by addTitle, addHeader, addButton, addButtonWithDismiss and addCancelButton. The
 * constructor tints layer 5 of the scroll view background and wires the outside tap. show() then
 * clears the other layers unless colorsApplied, appends a Cancel row unless one was already added,
 * applies cancelable and slides the panel in. Rows added after show() still go into the open
 * sheet's layout.
 */
package app.ui.sheet;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.resources.AnimRes;
import app.resources.ColorRes;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.StyleIds;
import app.resources.ViewIds;
import app.ui.callback.ActionMarker;
import app.util.AppUtils;
import app.util3.FileUtils;

public class ActionSheet {
    public Activity activity;
    /**
     * Read in two places: by show() for dialog.setCancelable, and by ActionSheetCancelListener at
     * each outside tap.
     */
    public boolean cancelable = true;
    public Dialog dialog;
    public LinearLayout contentLayout;
    public ActionMarker dismissCallback;
    /**
     * Once true, show() appends no Cancel row; show() sets it itself, so a second show() does not
     * add a duplicate row.
     */
    public boolean cancelButtonAdded = false;
    public View layoutParent;
    public ScrollView scrollView;
    public boolean colorsApplied = false;


    public ActionSheet(Activity activity) {
        this.activity = activity;

        dialog = AppUtils.createThemedDialog(activity, StyleIds.dialogAnimFadeInOut);

        dialog.setContentView(LayoutIds.action_sheet_parent_bottom);
        // A transparent window background leaves only the layout's own layered background visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Nothing to do when the sheet closes
            }
        });

        // These lookups must follow setContentView; before it the dialog has no views and each
        // lookup would return null.
        layoutParent = dialog.findViewById(ViewIds.layoutParent);
        scrollView = (ScrollView) dialog.findViewById(ViewIds.scrollView);
        contentLayout = (LinearLayout) dialog.findViewById(ViewIds.layoutContent);

        // The scroll view background must be a LayerDrawable with at least six layers. Layer 5 is
        // white in the light theme and the primary color otherwise.
        LayerDrawable layerDrawable = (LayerDrawable) scrollView.getBackground();
        Drawable item = layerDrawable.getDrawable(5);
        int color = AppUtils.isLightTheme(activity) ? Color.WHITE : AppUtils.getPrimaryColor(activity);
        item.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));

        // Tapping outside the sheet dismisses it when cancelable
        layoutParent.setOnClickListener(new ActionSheetCancelListener(this));
    }

    /**
     * Appends a button below any rows added earlier. The flag enables it: callers pass false for
     * the current choice, which shows disabled. Every row dismisses the sheet.
     */
    public void addButton(String buttonText, View.OnClickListener listener, boolean enabled) {
        // Inflate button from layout
        TextView button = (TextView) LayoutInflater.from(activity).inflate(LayoutIds.action_sheet_child_button, null);
        button.setText(buttonText);
        button.setEnabled(enabled);

        // Apply button click behavior
        button.setOnClickListener(new ActionSheetButtonListener(this, listener, true));

        // Styling gets the same flag, so a disabled row also looks disabled.
        AppUtils.applyListItemStyle(activity, button, enabled);
        contentLayout.addView(button);
    }

    public void show() {
        // Unless colorsApplied, layers 0-4 get Color.TRANSPARENT with SRC_IN, which makes them
        // fully transparent.
        if (!colorsApplied) {
            // The parent backdrop gets the crystal color before the panel layers are cleared.
            layoutParent.setBackgroundColor(AppUtils.getColorCompat(activity, ColorRes.crystal));
            LayerDrawable layerDrawable = (LayerDrawable) scrollView.getBackground();
            for (int i = 0; i < 5; i++) {
                layerDrawable.getDrawable(i).setColorFilter(new PorterDuffColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN));
            }
        }

        if (!cancelButtonAdded) {
            // The placeholder listener does nothing, so tapping Cancel only dismisses the sheet
            // through the dismissAfterClick wrapper.
            addButtonWithDismiss(activity.getString(StringIds.cancel), true, new ActionSheetPlaceholderListener(this));
            cancelButtonAdded = true;
        }

        // Applied here rather than in the constructor, so changes to cancelable made before show()
        // take effect.
        dialog.setCancelable(cancelable);
        dialog.show();

        AppUtils.startAnimation(activity, scrollView, AnimRes.slide_up_in);
    }

    public void addTitle(String title) {
        // Null, empty or whitespace-only titles add no row.
        if (!FileUtils.isBlank(title)) {

            TextView titleView = (TextView) LayoutInflater.from(activity).inflate(LayoutIds.action_sheet_child_title, null);
            AppUtils.applyListBackgroundNormal(activity, titleView);

            AppUtils.setTextColorTheme(activity, titleView);

            titleView.setText(title);
            contentLayout.addView(titleView);
        }
    }

    /**
     * Unlike addButton, the row is always enabled and styled as enabled, and dismissal is
     * optional: with dismissAfterClick false the sheet stays open after the listener runs.
     */
    public void addButtonWithDismiss(String buttonText, boolean dismissAfterClick, View.OnClickListener listener) {
        TextView button = (TextView) LayoutInflater.from(activity).inflate(LayoutIds.action_sheet_child_button, null);
        button.setText(buttonText);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                if (dismissAfterClick) {
                    dialog.dismiss();
                }
            }
        });
        AppUtils.applyListItemStyle(activity, button, true);
        contentLayout.addView(button);
    }

    /**
     * Adds the closing row now in place of the Cancel row that show() would append.
     */
    public void addCancelButton(String buttonText, boolean dismissAfterClick, View.OnClickListener listener) {
        // Setting the flag first stops show() from appending its own Cancel row, and this row sits
        // wherever it was added rather than at the end.
        cancelButtonAdded = true;
        addButtonWithDismiss(buttonText, dismissAfterClick, listener);
    }

    /**
     * Produces the same row as addTitle: same layout, background, text color and blank check.
     */
    public void addHeader(String title) {
        if (!FileUtils.isBlank(title)) {

            TextView headerView = (TextView) LayoutInflater.from(activity).inflate(LayoutIds.action_sheet_child_title, null);
            AppUtils.applyListBackgroundNormal(activity, headerView);

            AppUtils.setTextColorTheme(activity, headerView);

            headerView.setText(title);
            contentLayout.addView(headerView);
        }
    }

}
