/*
 * Builds and drives a progress dialog with a rotating spinner, a message, a progress bar, an
 * optional cancel button and check box, and an ad banner. Callers set the public configuration
 * fields, then call showDialog. That call creates the dialog, finds and stores its views, themes
 * them and shows it. showMessageAndClose works on those stored views, so it must run after
 * showDialog. It stops the spinner, hides the progress bar and cancel button, and turns the close
 * button into a plain dismiss button.
 */
package app.ui.sheet;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import app.resources.AnimRes;
import app.resources.ColorRes;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ShowAdAction;
import app.resources.StringIds;
import app.resources.StyleIds;
import app.resources.ViewIds;
import app.util.AppUtils;
import app.util3.FileUtils;
import app.util3.ScreenUtils;

/**
 * Progress popup with spinner, message, progress bar,
 * optional cancel button, and AdMob banner.
 */
public class ProgressSheet
{
    public Activity activity;
    public Dialog dialog;
    public String message;
    public String cancelText;
    /**
     * When this is non-null, showDialog shows the cancel button and wires it to this listener; a
     * non-blank cancelText also replaces the button's label.
     */
    public View.OnClickListener cancelListener;
    /**
     * A non-null checkBoxListener shows the btDontShowAgain check box, labelled checkBoxText;
     * otherwise the box is hidden.
     */
    public View.OnClickListener checkBoxListener;
    public String checkBoxText;
    /**
     * These view fields stay null until showDialog assigns them from the new dialog's layout.
     */
    public ImageView spinner;
    public TextView messageView;
    public ProgressBar progressBar;
    public Button closeButton;
    public Button actionButton;
    public Button cancelButton;

    /**
     * Applied through setCancelable in showDialog, so it must be set before that call.
     */
    public boolean cancelable = true;
    /**
     * When true, the window keeps the screen on while the dialog is up, and the dismiss listener
     * clears the flag again.
     */
    public boolean keepScreenOn = false;

    /* ── Constructor ─────────────────────────────────────── */

    public ProgressSheet(Activity activity)
    {
        // Only stores the activity; no dialog or views exist until showDialog runs.
        this.activity = activity;
    }

    /* ── Update message and swap close button ────────────── */

    public void showMessageAndClose(String message, String closeText)
    {
        // Removes the rotation started in showDialog before hiding the spinner.
        spinner.clearAnimation();
        spinner.setVisibility(View.GONE);

        if (messageView.getVisibility() == View.GONE)
            messageView.setVisibility(View.VISIBLE);
        messageView.setText(message);

        if (progressBar.getVisibility() == View.VISIBLE)
            progressBar.setVisibility(View.GONE);

        // The action row is looked up on each call and made visible, so the close button shows
        // even if the layout starts with the row hidden.
        View actionLayout = dialog.findViewById(ViewIds.layoutAction);
        if (actionLayout.getVisibility() == View.GONE)
            actionLayout.setVisibility(View.VISIBLE);

        // Only this view is null-checked, so hiding the cancel button is skipped if it was not
        // found.
        if (cancelButton != null && cancelButton.getVisibility() == View.VISIBLE)
            cancelButton.setVisibility(View.GONE);

        closeButton.setText(closeText);
        // Replaces any earlier listener on the close button. The click fades the button in and
        // dismisses the dialog if one exists.
        closeButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                AppUtils.fadeIn(v);
                if (dialog != null)
                    dialog.dismiss();
            }
        });
    }

    /* ── Show the progress dialog ────────────────────────── */

    public void showDialog()
    {
        // A new dialog is built on every call, and all the view fields below are re-pointed at it.
        dialog = AppUtils.createThemedDialog(activity, StyleIds.dialogAnimFadeInOut);

        if (keepScreenOn)
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        dialog.setContentView(LayoutIds.action_sheet_popup_full);
        dialog.setCancelable(cancelable);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener()
        {
            @Override
            public void onDismiss(DialogInterface dialog)
            {
                // The outer field is named explicitly because the listener's parameter shadows it.
                if (keepScreenOn)
                    ProgressSheet.this.dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        });

        View contentLayout = dialog.findViewById(ViewIds.layoutContent);
        View mainLayout = dialog.findViewById(ViewIds.layoutContentMain);

        spinner = (ImageView) dialog.findViewById(ViewIds.ivSpinner);
        messageView = (TextView) dialog.findViewById(ViewIds.tvMessage);
        progressBar = (ProgressBar) dialog.findViewById(ViewIds.pbProgress);
        closeButton = (Button) dialog.findViewById(ViewIds.btClose);
        actionButton = (Button) dialog.findViewById(ViewIds.btAction);
        cancelButton = (Button) dialog.findViewById(ViewIds.btCancel);

        // A blank message is replaced with the processing string and stored back, so the field
        // holds the text that is shown.
        if (FileUtils.isBlank(message))
            message = activity.getString(StringIds.processing);

        messageView.setText(message);

        if (cancelListener != null)
        {
            cancelButton.setVisibility(View.VISIBLE);
            cancelButton.setOnClickListener(cancelListener);
            if (!FileUtils.isBlank(cancelText))
                cancelButton.setText(cancelText);
        }

        CheckBox checkBox = (CheckBox) dialog.findViewById(ViewIds.btDontShowAgain);
        // Without a listener the box is hidden, and checkBoxText is then ignored.
        if (checkBoxListener != null)
        {
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setText(checkBoxText);
            checkBox.setOnClickListener(checkBoxListener);
            AppUtils.setTextColorTheme(activity, checkBox);
        }
        else
            checkBox.setVisibility(View.GONE);

        // Set content height to 2/5 of screen
        contentLayout.getLayoutParams().height = (activity.getResources().getDisplayMetrics().heightPixels / 5) * 2;
        // The height set above divides the screen height by five before doubling it. For example,
        // 1920 px gives 384 × 2 = 768 px, and 1001 px gives 200 × 2 = 400 px. requestLayout makes
        // the new height take effect.
        contentLayout.requestLayout();

        AppUtils.applyListBackground(activity, dialog.findViewById(ViewIds.layoutParent));
        // The divider line follows the same border color rule as the progress bar track.
        dialog.findViewById(ViewIds.viewLine).setBackgroundColor(
                AppUtils.getColorCompat(activity, AppUtils.isLightTheme(activity) ? ColorRes.border : ColorRes.borderDark));

        // Tint UI elements for current theme
        AppUtils.tintImageView(activity, spinner);
        AppUtils.setTextColorTheme(activity, messageView);

        // Progress bar tint
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            // Lollipop and later only; older versions keep the drawable's own colors. The track
            // gets the border color. The filled part is the primary color in the light theme,
            // otherwise opaque white.
            progressBar.getProgressDrawable().setTint(AppUtils.getColorCompat(activity,
                    AppUtils.isLightTheme(activity) ? ColorRes.border : ColorRes.borderDark));
            progressBar.setProgressTintList(ColorStateList.valueOf(
                    AppUtils.isLightTheme(activity) ? AppUtils.getPrimaryColor(activity) : Color.WHITE));
        }

        // Button backgrounds and text colors
        mainLayout.setBackgroundResource(AppUtils.isLightTheme(activity) ? DrawableIds.bg_popup : DrawableIds.bg_popup_dark);
        // Same theme rule as the progress bar: primary color in the light theme, opaque white
        // otherwise.
        closeButton.setTextColor(AppUtils.isLightTheme(activity) ? AppUtils.getPrimaryColor(activity) : Color.WHITE);
        actionButton.setTextColor(AppUtils.isLightTheme(activity) ? AppUtils.getPrimaryColor(activity) : Color.WHITE);
        cancelButton.setBackgroundResource(AppUtils.isLightTheme(activity) ? DrawableIds.list_selector : DrawableIds.list_selector_dark);
        // Cancel text uses the theme's text color in the light theme and white otherwise, unlike
        // the primary-colored close and action buttons.
        cancelButton.setTextColor(AppUtils.isLightTheme(activity) ? AppUtils.getColorCompat(activity, ColorRes.text) : Color.WHITE);

        // Rotate spinner
        AppUtils.startAnimation(activity, spinner, AnimRes.rotate_spinner);

        // The ad request below is made only after the dialog is on screen.
        dialog.show();

        // Setup AdMob banner
        AdView adView = (AdView) dialog.findViewById(ViewIds.adView);
        // Runs on every showDialog, whatever keepScreenOn holds.
        ScreenUtils.keepScreenOn(activity);
        adView.loadAd(new AdRequest.Builder().build());
        adView.setAdListener(new ShowAdAction(adView));
    }
}
