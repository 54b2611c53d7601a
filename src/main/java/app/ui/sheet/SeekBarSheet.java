/*
 * Bottom sheet that lets the user pick an int with a seek bar and reports it through an
 * IntValueListener. The constructor builds the dialog and themes its background. Callers then set
 * the range, starting progress and callback, may add a title, and call show. show adds the seek
 * bar row, then the OK row, then the Cancel row, and shows the dialog. While the user drags,
 * SeekBarChangeListener sends onPreview. OK sends onValueSet with the current value, and Cancel or
 * a tap outside sends onReset with the starting progress.
 */
package app.ui.sheet;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.resources.AnimRes;
import app.resources.ColorRes;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.StyleIds;
import app.resources.ViewIds;
import app.ui.callback.ActionMarker;
import app.ui.callback.IntValueListener;
import app.util.AppUtils;
import app.util3.FileUtils;

/**
 * Bottom sheet with a seek bar, OK button, and Cancel button.
 */
public class SeekBarSheet
{
    public Activity activity;
    public Dialog dialog;
    public View parentLayout;
    public ScrollView scrollView;
    public LinearLayout contentLayout;
    public SeekBar seekBar;

    public IntValueListener callback;
    public ActionMarker dismissCallback;

    /**
     * The min, max and progress values are read by show and by the listeners, so set them before
     * show. progress is both the starting position and the value onReset restores.
     */
    public int minProgress = 0;
    public int maxProgress = 100;
    public int progress = 0;
    /**
     * When false, show dims the backdrop and clears five background layers; when true, the
     * background is left as the constructor built it.
     */
    public boolean keepBackground = false;

    public SeekBarSheet(Activity activity)
    {
        this.activity = activity;

        // The dialog and its views exist from construction, so addTitle can run before show.
        dialog = AppUtils.createThemedDialog(activity, StyleIds.dialogAnimFadeInOut);
        dialog.setContentView(LayoutIds.action_sheet_parent_bottom);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener()
        {
            @Override
            public void onDismiss(DialogInterface dialog)
            {}
        });

        parentLayout = dialog.findViewById(ViewIds.layoutParent);
        scrollView = (ScrollView) dialog.findViewById(ViewIds.scrollView);
        contentLayout = (LinearLayout) dialog.findViewById(ViewIds.layoutContent);

        // The scroll view's background must be a LayerDrawable with at least six layers. Layer 5
        // is tinted white in the light theme and with the primary color otherwise.
        LayerDrawable layers = (LayerDrawable) scrollView.getBackground();
        layers.getDrawable(5).setColorFilter(
                new PorterDuffColorFilter(
                        AppUtils.isLightTheme(activity) ? Color.WHITE : AppUtils.getPrimaryColor(activity),
                        PorterDuff.Mode.SRC_IN));

        // Taps on the outer layout go to OutsideTapListener, which closes the sheet and resets.
        parentLayout.setOnClickListener(new OutsideTapListener(this));
    }

    public void addTitle(String title)
    {
        // Rows are appended in call order, so a title added before show sits above the seek bar. A
        // blank title adds nothing.
        if (!FileUtils.isBlank(title))
        {
            TextView titleView = (TextView) LayoutInflater.from(activity).inflate(LayoutIds.action_sheet_child_title, null);
            AppUtils.applyListBackgroundNormal(activity, titleView);
            AppUtils.setTextColorTheme(activity, titleView);
            titleView.setText(title);
            contentLayout.addView(titleView);
        }
    }

    public void show()
    {
        if (!keepBackground)
        {
            parentLayout.setBackgroundColor(AppUtils.getColorCompat(activity, ColorRes.crystal));

            LayerDrawable layers = (LayerDrawable) scrollView.getBackground();
            // Color.TRANSPARENT with SRC_IN makes these five layers fully transparent.
            for (int i = 0; i < 5; i++)
                layers.getDrawable(i).setColorFilter(new PorterDuffColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN));
        }

        // Add seek bar as a list item
        ViewGroup seekBarItem = (ViewGroup) LayoutInflater.from(activity).inflate(LayoutIds.action_sheet_child_seekbar, null);
        seekBar = (SeekBar) seekBarItem.findViewById(ViewIds.seekBar);
        TextView progressText = (TextView) seekBarItem.findViewById(ViewIds.tvProgress);

        AppUtils.applyListBackgroundNormal(activity, seekBarItem);

        // Tint the seek bar thumb and progress
        seekBar.getThumb().setColorFilter(
                AppUtils.isLightTheme(activity) ? AppUtils.getPrimaryColor(activity) : Color.WHITE,
                PorterDuff.Mode.SRC_IN);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            seekBar.getProgressDrawable().setTint(
                    AppUtils.getColorCompat(activity,
                            AppUtils.isLightTheme(activity) ? ColorRes.border : ColorRes.borderDark));
            seekBar.setProgressTintList(
                    ColorStateList.valueOf(
                            AppUtils.isLightTheme(activity) ? AppUtils.getPrimaryColor(activity) : Color.WHITE));
        }

        AppUtils.setTextColorTheme(activity, progressText);

        // setMin exists only from API 26. On older versions the bar can reach 0, and only the
        // release snap in SeekBarChangeListener lifts it back to minProgress.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            seekBar.setMin(minProgress);

        // Max is set before progress so that a starting value above the bar's default maximum of
        // 100 is not clamped. With max 200 and progress 150, the reverse order would clamp the
        // progress to 100.
        seekBar.setMax(maxProgress);
        seekBar.setProgress(progress);
        progressText.setText(progress + "/" + maxProgress);

        // The listener is attached after the initial setProgress, so showing the sheet sends no
        // onPreview.
        seekBar.setOnSeekBarChangeListener(new SeekBarChangeListener(this, progressText));

        contentLayout.addView(seekBarItem);

        // Add OK button
        TextView okButton = (TextView) LayoutInflater.from(activity).inflate(LayoutIds.action_sheet_child_button, null);
        okButton.setText(activity.getString(StringIds.ok));
        okButton.setOnClickListener(new SeekBarOkListener(this));
        AppUtils.applyListItemStyle(activity, okButton, true);
        contentLayout.addView(okButton);

        // Add Cancel button
        TextView cancelButton = (TextView) LayoutInflater.from(activity).inflate(LayoutIds.action_sheet_child_button, null);
        cancelButton.setText(activity.getString(StringIds.cancel));
        cancelButton.setOnClickListener(new SheetCancelListener(this));
        AppUtils.applyListItemStyle(activity, cancelButton, true);
        contentLayout.addView(cancelButton);

        // Each call to show appends another full set of rows.
        dialog.show();

        // Animate sheet in from bottom
        AppUtils.startAnimation(activity, scrollView, AnimRes.slide_up_in);
    }

}
