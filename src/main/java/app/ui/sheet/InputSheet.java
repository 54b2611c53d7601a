/*
 * Top-anchored sheet dialog holding one text field followed by OK and Cancel rows. Callers set the
 * public options and may call addTitle before show(). show() clears the backdrop layers unless
 * backgroundApplied, builds the field and both rows from those options, shows the dialog, slides
 * the panel down and focuses the field with the keyboard up. Tapping outside goes to
 * InputCancelListener, which hides the keyboard, dismisses and calls inputCallback.onDismiss when
 * a callback is set. inputField is assigned only in show(), so dismiss() and the outside tap act
 * on the field built there.
 */
package app.ui.sheet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.resources.AnimRes;
import app.resources.ColorRes;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.StyleIds;
import app.resources.ViewIds;
import app.ui.callback.ActionMarker;
import app.ui.callback.TextInputListener;
import app.util.AppUtils;
import app.util3.FileUtils;

public class InputSheet
{
    public Dialog dialog;
    public EditText inputField;
    public Activity activity;
    public LinearLayout contentLayout;
    public boolean dismissOnConfirm = true;
    /**
     * Null keeps the field's default filters; otherwise the array replaces them.
     */
    public InputFilter[] filters = null;
    public String hint = "";
    public TextInputListener inputCallback;
    /**
     * When true, OK starts disabled for a blank initialText and a ButtonStateWatcher is attached;
     * when false, OK is always enabled and no watcher is added.
     */
    public boolean requireText = true;
    /**
     * Caps the visible lines; exactly 1 also switches the field to single-line mode.
     */
    public int maxLines = 5;
    public TextView okButton;
    /**
     * Must not be null, because show() calls length() on it to place the cursor.
     */
    public String initialText = "";
    public ActionMarker dismissCallback;
    public boolean passwordMode = false;
    public boolean selectAllOnShow = false;
    /**
     * Takes precedence over passwordMode; with both true the field gets the phone input type and
     * is not masked.
     */
    public boolean numericOnly = false;
    public View layoutParent;
    public ScrollView scrollView;
    public boolean backgroundApplied = false;

    public InputSheet(Activity activity)
    {
        this.activity = activity;
        this.dialog = AppUtils.createThemedDialog(activity, StyleIds.dialogAnimFadeInOut);
        // Uses the top parent layout, while ActionSheet uses the bottom one.
        this.dialog.setContentView(LayoutIds.action_sheet_parent_top);
        this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Asks for the soft keyboard to be shown when the window gets focus.
        this.dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        this.dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(final DialogInterface dialogInterface) {
                // Nothing to do when the sheet closes
            }
        });
        this.layoutParent = this.dialog.findViewById(ViewIds.layoutParent);
        this.scrollView = (ScrollView)this.dialog.findViewById(ViewIds.scrollView);
        this.contentLayout = (LinearLayout)this.dialog.findViewById(ViewIds.layoutContent);
        final LayerDrawable layers = (LayerDrawable)this.scrollView.getBackground();
        layers.getDrawable(5).setColorFilter(new PorterDuffColorFilter(AppUtils.isLightTheme(this.activity) ? Color.WHITE : AppUtils.getPrimaryColor(this.activity), PorterDuff.Mode.SRC_IN));
        this.layoutParent.setOnClickListener(new InputCancelListener(this));
    }

    public void show() {
        if (!this.backgroundApplied) {
            this.layoutParent.setBackgroundColor(AppUtils.getColorCompat(this.activity, ColorRes.crystal));
            final LayerDrawable layers = (LayerDrawable)this.scrollView.getBackground();
            for (int i = 0; i < 5; ++i) {
                layers.getDrawable(i).setColorFilter(new PorterDuffColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN));
            }
        }
        // A new field is inflated on every call, so calling show() twice adds a second field and
        // button pair, and inputField points at the newer one.
        this.inputField = (EditText)LayoutInflater.from(this.activity).inflate(LayoutIds.action_sheet_child_input, null);
        this.inputField.setHint(this.hint);
        this.inputField.setText(this.initialText);
        // The cursor goes after the initial text; selectAll below overrides this when
        // selectAllOnShow is set.
        this.inputField.setSelection(this.initialText.length());
        this.inputField.setMaxLines(this.maxLines);
        if (this.maxLines == 1) {
            this.inputField.setSingleLine();
        }
        if (this.numericOnly) {
            this.inputField.setInputType(InputType.TYPE_CLASS_PHONE);
        }
        else if (this.passwordMode) {
            this.inputField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        if (this.filters != null) {
            this.inputField.setFilters(this.filters);
        }
        if (this.selectAllOnShow) {
            this.inputField.selectAll();
        }
        if (this.requireText) {
            this.inputField.addTextChangedListener(new ButtonStateWatcher(this));
        }
        final Context context = this.activity;
        // The field's background, text and hint colors follow the light or dark theme.
        this.inputField.setBackgroundResource(AppUtils.isLightTheme(context) ? DrawableIds.bg_edittext : DrawableIds.bg_edittext_dark);
        this.inputField.setTextColor(AppUtils.getColorCompat(context, AppUtils.isLightTheme(context) ? ColorRes.text : ColorRes.white));
        this.inputField.setHintTextColor(context.getResources().getColor(AppUtils.isLightTheme(context) ? ColorRes.gray : ColorRes.grayDark));
        this.contentLayout.addView(this.inputField);
        // Example: requireText true with initialText "  " gives false and a disabled OK;
        // requireText false always gives true.
        final boolean validInput = ((this.requireText && !FileUtils.isBlank(this.initialText)) || !this.requireText);
        (this.okButton = (TextView)LayoutInflater.from(this.activity).inflate(LayoutIds.action_sheet_child_button, null)).setText(this.activity.getString(StringIds.ok));
        this.okButton.setEnabled(validInput);
        this.okButton.setOnClickListener(new ConfirmClickListener(this));
        AppUtils.applyListItemStyle(this.activity, this.okButton, validInput);
        this.contentLayout.addView(this.okButton);
        final TextView cancelButton = (TextView)LayoutInflater.from(this.activity).inflate(LayoutIds.action_sheet_child_button, null);
        cancelButton.setText(this.activity.getString(StringIds.cancel));
        cancelButton.setOnClickListener(new CancelClickListener(this));
        AppUtils.applyListItemStyle(this.activity, cancelButton, true);
        this.contentLayout.addView(cancelButton);
        // The dialog is shown before the slide animation, and before the field is focused and the
        // keyboard requested.
        this.dialog.show();
        AppUtils.startAnimation(this.activity, this.scrollView, AnimRes.slide_down_in);
        // Focus the field and bring up the keyboard
        this.inputField.requestFocus();
        ((InputMethodManager)this.activity.getSystemService("input_method")).showSoftInput(this.inputField, 0);
    }

    /**
     * The keyboard is hidden before the dialog closes.
     */
    public void dismiss() {
        // The dialog is made in the constructor, so this check fails only if a caller has cleared
        // the public field.
        if (this.dialog != null) {
            AppUtils.hideKeyboard(this.activity, this.inputField);
            this.dialog.dismiss();
        }
    }

    public void addTitle(final String title) {
        // Blank titles add nothing; a title added before show() lands above the field, because
        // show() appends the field and buttons after existing rows.
        if (!FileUtils.isBlank(title)) {
            final TextView titleView = (TextView)LayoutInflater.from(this.activity).inflate(LayoutIds.action_sheet_child_title, null);
            AppUtils.applyListBackgroundNormal(this.activity, titleView);
            AppUtils.setTextColorTheme(this.activity, titleView);
            titleView.setText(title);
            this.contentLayout.addView(titleView);
        }
    }
}
