/*
 * Shows the grid's files one per page in a full-screen pager, with a header counter and a footer
 * of share, info and delete actions. onCreateDialog builds the views and the adapter over the list
 * handed over by the grid. PageChangeListener keeps currentIndex and the "k/n" title in step with
 * the shown page, and onClick acts on items.get(currentIndex). A quick tap on a page toggles the
 * header and footer through PageTouchListener, which shares lastTouchTime with this fragment.
 */
package app.gallery.viewer;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.resources.ColorRes;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.gallery.view.PreviewPagerAdapter;
import app.callbacks.FileLoadable;
import app.model.FileEntry;
import app.ui.transform.ZoomOutPageTransformer;
import app.ui.sheet.ActionSheet;
import androidx.fragment.app.DialogFragment;
import app.util.AppUtils;

import java.io.File;
import java.util.ArrayList;

public class SlideDialogFragment extends DialogFragment implements View.OnClickListener {

    // --- Touch state ---
    public long lastTouchTime = 0L;

    // --- Current position ---
    public int currentIndex;

    // --- Data ---
    public ArrayList<FileEntry> items;

    // --- Views ---
    public Activity activity;
    public Dialog dialog;
    public RelativeLayout header;
    public LinearLayout footer;
    public ViewPager viewPager;
    /**
     * Built over the same list the grid holds, so removals made through the grid fragment also
     * shrink what it pages over.
     */
    public PreviewPagerAdapter pagerAdapter;
    public TextView titleView;
    public ImageView leftButton;

    // --- Callbacks ---
    public FileLoadable deleteCallback;

    /**
     * Stores the list itself, plus the page to open first; currentIndex must index into items.
     */
    public SlideDialogFragment(ArrayList<FileEntry> items, int currentIndex, FileLoadable deleteCallback) {
        this.items = items;
        this.currentIndex = currentIndex;
        this.deleteCallback = deleteCallback;
    }

    @Override
    public void onResume() {
        // Reads dialog, which onCreateDialog assigns, so onCreateDialog must already have run.
        AppUtils.loadBannerAd(activity, (FrameLayout) dialog.findViewById(ViewIds.layoutAd));
        super.onResume();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Build the dialog with the pager and footer controls
        activity = getActivity();

        dialog = AppUtils.createBlackStatusDialog(activity);
        dialog.setContentView(LayoutIds.dialog_library_slide);
        dialog.show();

        header = (RelativeLayout) dialog.findViewById(ViewIds.header);
        footer = (LinearLayout) dialog.findViewById(ViewIds.footer);
        leftButton = (ImageView) dialog.findViewById(ViewIds.ivLeft);
        titleView = (TextView) dialog.findViewById(ViewIds.tvTitle);
        viewPager = (ViewPager) dialog.findViewById(ViewIds.viewPager);

        header.setBackgroundColor(AppUtils.getColorCompat(activity, ColorRes.crystalBlur));
        leftButton.setImageResource(DrawableIds.ic_back);
        // The counter is 1-based: currentIndex 1 with 5 items reads "2/5".
        titleView.setText((currentIndex + 1) + "/" + items.size());

        // Page clicks go to FooterToggleListener and touches to PageTouchListener; both flip
        // header and footer visibility.
        pagerAdapter = new PreviewPagerAdapter(activity, items, new FooterToggleListener(this), new PageTouchListener(null), getFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Placed after setAdapter, because ViewPager ignores setCurrentItem while it has no
        // adapter.
        viewPager.setCurrentItem(currentIndex);
        // ViewPager raises a limit below 1 to 1, so the pages beside the current one are still
        // kept.
        viewPager.setOffscreenPageLimit(0);
        viewPager.setPageTransformer(true, new ZoomOutPageTransformer());

        dialog.findViewById(ViewIds.layoutShare).setOnClickListener(this);
        dialog.findViewById(ViewIds.layoutInfo).setOnClickListener(this);
        dialog.findViewById(ViewIds.layoutDelete).setOnClickListener(this);
        // The listener is added after setCurrentItem, so the starting page's counter comes from
        // the title set above rather than from onPageSelected.
        viewPager.addOnPageChangeListener(new PageChangeListener(this));
        // All four buttons route to this fragment's onClick, which tells them apart by view id.
        dialog.findViewById(ViewIds.ivLeft).setOnClickListener(this);

        return dialog;
    }

    public void onClick(View v) {

        // Back button dismisses the dialog
        AppUtils.fadeIn(v);
        if (v.getId() == ViewIds.ivLeft) {

            dismiss();

            // Share the current file
        } else if (v.getId() == ViewIds.layoutShare) {

            // Share, info and delete all act on items.get(currentIndex), the page last reported by
            // PageChangeListener.
            AppUtils.shareFile(activity, items.get(currentIndex).file);

            // Show file metadata in a dialog
        } else if (v.getId() == ViewIds.layoutInfo) {

            AppUtils.showFileInfoDialog(activity, new File(items.get(currentIndex).file.getPath()));

            // Show a confirmation sheet before deleting the current file
        } else if (v.getId() == ViewIds.layoutDelete) {

            final ActionSheet actionSheet = new ActionSheet(activity);
            actionSheet.addHeader(activity.getString(StringIds.confirmDeleteItem));
            actionSheet.addButtonWithDismiss(actionSheet.activity.getString(StringIds.ok), true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The entry is removed only when deleteFile reports success; on failure a
                    // toast is shown and the dialog stays open.
                    if (AppUtils.deleteFile(items.get(currentIndex).file)) {

                        AppUtils.scanFileWithCallback(activity, items.get(currentIndex).file);

                        if (deleteCallback != null) {
                            int index = currentIndex;
                            // deleteCallback must be a DeleteCallback, or this cast throws;
                            // openItem passes one. Removing at currentIndex from the grid's list
                            // also removes the entry from this dialog's items, since both hold the
                            // same list.
                            DeleteCallback callback = (DeleteCallback) deleteCallback;
                            callback.fragment.items.remove(index);
                            callback.fragment.adapter.notifyDataSetChanged();
                            if (callback.fragment.changeListener != null) {
                                // OnChangeListener declares no callback methods
                            }
                        }
                        // Close the dialog after notifying callback

                        dismiss();

                    } else {
                        AppUtils.showLongToast(activity, getString(StringIds.cannotDeleteFileByOther));
                    }
                }
            });

            actionSheet.show();
        }
    }

    public class PageTouchListener implements View.OnTouchListener {
        public PageTouchListener(FooterToggleListener footerListener) {
        }

        // Toggles the header and footer visibility on a quick tap on a pager page
        public boolean onTouch(View v, MotionEvent event) {
            // A tap is judged by event times: down at 5000 ms and up at 5080 ms gives 80 ≤ 100 and
            // toggles; up at 5150 ms gives 150 and does nothing. Move events fall through
            // untouched.
            switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN:
                    lastTouchTime = event.getEventTime();
                    break;

                case MotionEvent.ACTION_UP:
                    long currentTouchTime = event.getEventTime();

                    // Counts as a tap when released within 100 ms of touching down
                    if (currentTouchTime - lastTouchTime <= 100) {
                        if (header.getVisibility() == View.VISIBLE) {
                            header.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_out));
                            header.setVisibility(View.GONE);
                            footer.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_out));
                            footer.setVisibility(View.GONE);
                        } else {
                            header.setVisibility(View.VISIBLE);
                            header.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_in));
                            footer.setVisibility(View.VISIBLE);
                            footer.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_in));
                        }
                    }

                    break;
            }

            // Returning false leaves the event unconsumed, so the page and the pager still handle
            // it and swipes keep working.
            return false;
        }
    }
}
