/*
 * Full-screen dialog fragment that shows one image and offers share, info and delete actions. When
 * imagePath is set, the image is loaded from it through Picasso. Otherwise it comes from file: a
 * .gif goes to the GIF view, and any other file is decoded off the UI thread by BitmapLoader,
 * which writes back into imageView. A short tap on the GIF view or a click on the image view
 * toggles header and footer. A confirmed, successful delete rescans the file, drops item position
 * from the calling fragment's list when a callback is set, and dismisses.
 */
package app.photo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.resources.ColorRes;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.callbacks.FileLoadable;
import app.gallery.viewer.DeleteCallback;
import app.util3.FileUtils;
import app.ui.sheet.ActionSheet;
import app.util.AppUtils;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.desasdk.views.GIFView;
import com.desasdk.views.PinchImageView;

import java.io.File;

/**
 * Photo browser dialog
 */

@SuppressWarnings({"deprecation", "StringBufferReplaceableByString"})
public class PhotoBrowserDialog extends androidx.fragment.app.DialogFragment implements View.OnClickListener {

    public Activity activity;
    public Dialog dialog;
    // When non-blank, this takes the place of file for loading, the title and sharing; it is
    // passed to Picasso as given.
    public String imagePath;
    // Index into the callback fragment's items, which is removed there after a successful delete,
    // so it must be valid whenever callback is set.
    public int position = -1;
    public boolean deleteHidden = false;
    public File file;
    public RelativeLayout header;
    public LinearLayout footer;
    public PinchImageView imageView;
    public GIFView gifView;
    public ImageView backButton;
    public FileLoadable callback;
    public long touchDownTime = 0;

    public PhotoBrowserDialog(File file) {
        this.file = file;
    }

    @Override
    public void onResume() {
        FrameLayout layoutAd = dialog.findViewById(ViewIds.layoutAd);
        AppUtils.loadBannerAd(activity, layoutAd);

        super.onResume();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        activity = getActivity();

        dialog = AppUtils.createBlackStatusDialog(activity);
        dialog.setContentView(LayoutIds.dialog_photo_browser);
        dialog.show();

        header = dialog.findViewById(ViewIds.header);
        footer = dialog.findViewById(ViewIds.footer);
        imageView = dialog.findViewById(ViewIds.iv);
        gifView = dialog.findViewById(ViewIds.gifView);

        TextView title = dialog.findViewById(ViewIds.tvTitle);
        backButton = dialog.findViewById(ViewIds.ivLeft);

        // The title is the text after the last '/': "/sdcard/DCIM/cat.jpg" gives "cat.jpg"; with
        // no '/', lastIndexOf gives -1, plus 1 is 0, so the whole string is used. file may be null
        // only when imagePath is non-blank, because this line and the loading branch read file
        // otherwise.
        String path = FileUtils.isBlank(imagePath) ? file.getPath() : imagePath;
        title.setText(path.substring(path.lastIndexOf('/') + 1));

        // Without a file both info and delete are hidden; deleteHidden hides only delete.
        if (file == null) {
            dialog.findViewById(ViewIds.layoutInfo).setVisibility(View.GONE);
            dialog.findViewById(ViewIds.layoutDelete).setVisibility(View.GONE);
        } else if (deleteHidden) {
            dialog.findViewById(ViewIds.layoutDelete).setVisibility(View.GONE);
        }

        header.setBackgroundColor(AppUtils.getColorCompat(activity, ColorRes.crystalBlur));

        if (!FileUtils.isBlank(imagePath)) {
            // Tagged with the activity so these requests can be paused or cancelled by that tag; a
            // failed load shows the broken-link icon.
            RequestCreator request = Picasso.with(activity).load(imagePath);
            request.placeholder(DrawableIds.ic_xxl_clock_gray_padding_20);
            request.error(DrawableIds.ic_xxl_link_broken_gray_padding_20);
            request.tag(activity);
            request.into(imageView, null);
        } else if (! file.getPath().endsWith(".gif")) {
            imageView.setImageResource(DrawableIds.ic_xxl_clock_gray_padding_20);
            new Thread(new BitmapLoader(this)).start();
        } else {
            imageView.setVisibility(View.GONE);
            gifView.setVisibility(View.VISIBLE);
            gifView.a(file.getPath());
        }

        backButton.setOnClickListener(this);
        dialog.findViewById(ViewIds.layoutShare).setOnClickListener(this);
        dialog.findViewById(ViewIds.layoutInfo).setOnClickListener(this);
        dialog.findViewById(ViewIds.layoutDelete).setOnClickListener(this);

        // Only the GIF view gets the timed tap check; the image view uses a plain click listener
        // for the same toggle.
        gifView.setOnTouchListener(new PhotoTouchListener());

        imageView.setOnClickListener(new ToggleBarClickListener(this));

        return dialog;
    }

    @Override
    public void onClick(View v) {
        AppUtils.fadeIn(v);

        if (v.getId() == ViewIds.ivLeft) {
            dismiss();
        } else if (v.getId() == ViewIds.layoutShare) {
            // A file is shared through AppUtils; when imagePath is set, it is sent as plain text
            // in an ACTION_SEND intent instead.
            if (FileUtils.isBlank(imagePath)) {
                AppUtils.shareFile(activity, file);
            }
            else {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, imagePath);
                activity.startActivity(intent);
            }
        } else if (v.getId() == ViewIds.layoutInfo) {
            AppUtils.showFileInfoDialog(activity, file);
        } else if (v.getId() == ViewIds.layoutDelete) {
            ActionSheet actionSheet = new ActionSheet(activity);
            actionSheet.addHeader(getString(StringIds.confirmDeleteItem));
            View.OnClickListener onClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Runs only when OK on the action sheet is clicked. On success, the media scan
                    // is requested and the list entry removed before dismissing. On failure, a
                    // toast appears and the browser stays open.
                    if (AppUtils.deleteFile(file)) {
                        AppUtils.scanFileWithCallback(activity, file);
                        if (callback != null) {
                            // callback must be a DeleteCallback here, or the cast throws
                            // ClassCastException.
                            DeleteCallback deleteCallback = (DeleteCallback) callback;
                            deleteCallback.fragment.items.remove(position);
                            deleteCallback.fragment.adapter.notifyDataSetChanged();
                        }
                        dismiss();
                    } else {
                        AppUtils.showLongToast(activity, getString(StringIds.cannotDeleteFileByOther));
                    }
                }
            };
            actionSheet.addButtonWithDismiss(actionSheet.activity.getString(StringIds.ok), true, onClick);
            actionSheet.show();
        }
    }

    private class PhotoTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // A tap counts only when down and up are at most 100 ms apart. Down at 5,000 and up at
            // 5,080 gives 80, so the bars toggle; up at 5,150 gives 150 and nothing changes.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchDownTime = event.getEventTime();
                    break;

                case MotionEvent.ACTION_UP:
                    long duration = event.getEventTime() - touchDownTime;
                    if (duration <= 100) {
                        // Toggle visibility of header and footer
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

            // Returning false leaves the event unconsumed, so the GIF view's own touch handling
            // still runs.
            return false;
        }
    }
}
