/*
 * Builds the full-screen gallery grid dialog. onCreateDialog wires the toolbar, lists the image,
 * video and audio files of one folder into items and attaches the click listeners. The listener
 * classes read and write this fragment's public fields (items, adapter, selectedCount, the toolbar
 * views). Selection mode has no flag of its own: updateTitle recounts the isSelected flags into
 * selectedCount, and the listeners branch on that count.
 */
package app.gallery.viewer;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources.DimenRes;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.gallery.view.LibraryAdapter;
import app.model.FileEntry;
import app.filesort.ModifiedTimeComparator;
import app.util3.FileUtils;
import app.util3.ScreenUtils;
import androidx.fragment.app.DialogFragment;
import app.util.AppUtils;

import com.desasdk.views.staggeredgridview.StaggeredGridView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class GalleryGridFragment extends DialogFragment {

    // --- Callbacks ---
    public interface OnChangeListener {}

    /**
     * Fallback for the "showFileInfo" preference when nothing is stored yet; the loader and the
     * more-menu toggle both read the preference with this default.
     */
    public boolean showFileInfo = false;

    // --- Core views ---
    public Activity activity;
    public Dialog dialog;
    public StaggeredGridView gridView;
    public ImageView backButton, moreButton;
    public TextView titleView;

    // --- Data / adapter ---
    public ArrayList<FileEntry> items;
    public LibraryAdapter adapter;

    // --- Selection ---
    public int selectedCount = 0;

    // --- Storage ---
    public String directoryPath = "";

    public OnChangeListener changeListener;

    // Opens the slide-view for a given item index
    public static void openItem(final GalleryGridFragment fragment, int position) {
        // Opens only if AppUtils.isMissing allows this tag. The slide dialog keeps this same
        // items list, so its deletes also change the grid's list; position must index into it.
        if (AppUtils.isMissing(fragment.getFragmentManager(),
                SlideDialogFragment.class.getSimpleName())) {
            // The DeleteCallback lets the slide dialog reach back to this fragment's list and
            // adapter when it deletes the shown file.
            new SlideDialogFragment(fragment.items, position, new DeleteCallback(fragment))
                    .show(fragment.getFragmentManager(),
                            SlideDialogFragment.class.getSimpleName());
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        activity = getActivity();

        dialog = AppUtils.createTranslucentDialog(activity);
        dialog.setContentView(LayoutIds.dialog_gridview);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                // Only the key-up is consumed, so one press acts once. BackClickListener decides
                // whether to close or to clear the selection.
                if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    // Back-press delegates to back button for selection mode exit
                    backButton.performClick();
                    // Returning true stops the dialog from also handling this back release; other
                    // keys and the back key-down return false and pass on.
                    return true;
                }
                return false;
            }
        });
        dialog.show();

        // The key listener above reads backButton only when a key arrives, by which time these
        // lookups have run.
        backButton = dialog.findViewById(ViewIds.ivLeft);
        moreButton = dialog.findViewById(ViewIds.ivRight);
        titleView = dialog.findViewById(ViewIds.tvTitle);

        AppUtils.setupToolbarWithButtons(activity,
                dialog.findViewById(ViewIds.header),
                DrawableIds.ic_back,
                new BackClickListener(this),
                DrawableIds.ic_more,
                new MoreClickListener(this),
                getString(StringIds.library));

        gridView = dialog.findViewById(ViewIds.gv);
        gridView.setEmptyView(dialog.findViewById(ViewIds.empty));

        AppUtils.applyListBackground(activity, dialog.findViewById(ViewIds.layoutParent));
        AppUtils.tintImageViewGray(activity, (ImageView) dialog.findViewById(ViewIds.ivEmpty));
        AppUtils.setTextColorGray(activity, (TextView) dialog.findViewById(ViewIds.tvEmpty));

        // A fresh list on each dialog creation; the adapter, the listeners and any slide dialog
        // opened from here all share this one instance.
        items = new ArrayList<FileEntry>();

        // Three columns and four paddings: for example, width 1080 px and padding 16 px give (1080
        // - 64) / 3 = 338 px, with integer division dropping the remainder.
        int cellWidth = (ScreenUtils.getScreenWidth(activity)
                - getResources().getDimensionPixelSize(DimenRes.paddingNormal) * 4) / 3;
        adapter = new LibraryAdapter(activity, items, cellWidth);
        gridView.setAdapter(adapter);
        gridView.setEmptyView(dialog.findViewById(ViewIds.empty));

        // When FileUtils.isBlank reports the path blank, the saved location from AppUtils is used,
        // so a value set before the dialog is built takes precedence.
        if (FileUtils.isBlank(directoryPath)) directoryPath = AppUtils.getSavedLocation(activity);

        File folder = new File(directoryPath);
        // A missing folder or an empty or null listing leaves items empty, and the grid then shows
        // its empty view.
        if (folder.exists()) {
            File[] files = folder.listFiles();

            if (files != null && files.length > 0) {
                // Inserting each match at index 0 reverses the comparator's order, so the file
                // sorted last ends up first in the grid.
                Arrays.sort(files, new ModifiedTimeComparator());
                for (File file : files) {
                    // Only image, video and audio files are listed
                    if (!file.isDirectory() && (!FileUtils.isBlank(FileUtils.getMimeType(file)) && FileUtils.getMimeType(file).startsWith("image")
                            || !FileUtils.isBlank(FileUtils.getMimeType(file)) && FileUtils.getMimeType(file).startsWith("video")
                            || !FileUtils.isBlank(FileUtils.getMimeType(file)) && FileUtils.getMimeType(file).startsWith("audio"))) {
                        items.add(0, new FileEntry(file, false,
                                AppUtils.getBooleanPreference(this.activity, "showFileInfo", showFileInfo)));
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }

        gridView.setOnItemClickListener(new ItemClickListener(this));
        gridView.setOnItemLongClickListener(new ItemLongClickListener(this));

        return dialog;
    }

    /**
     * Each call removes the first selected entry, deletes its file on a new thread, then calls
     * itself and stops looping, so the scan restarts at index 0 and no entry is skipped after a
     * removal. For example, with entries 2 and 5 selected, call one removes 2, call two removes
     * the entry now at 4, and call three finds none; each level then runs updateTitle, leaving
     * selectedCount at 0.
     */
    public final void deleteSelected() {
        for (int i = 0; i < items.size(); ++i) {
            final FileEntry entry = items.get(i);

            if (!entry.isSelected) {
                continue;
            } else {
                items.remove(entry);
            }
            adapter.notifyDataSetChanged();

            // File deletion and the media scan run off the UI thread; the list and adapter were
            // already updated above.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    AppUtils.deleteFile(entry.file);
                    AppUtils.scanFileWithCallback(activity, entry.file);
                }
            }).start();

            deleteSelected();
            break;
        }

        updateTitle();
    }

    // Refreshes the toolbar title to show selection count, or resets
    // to normal when nothing is selected
    public final void updateTitle() {
        // Re-count selected items to keep selectedCount in sync
        selectedCount = 0;
        for (int i = 0; i < items.size(); ++i) {
            if (items.get(i).isSelected) selectedCount++;
        }

        // Selection mode swaps the icons to cancel and trash and shows the count; for example, 3
        // selected formats sSelected with "3".
        if (selectedCount > 0) {
            backButton.setImageResource(DrawableIds.ic_cancel);
            moreButton.setImageResource(DrawableIds.ic_trash);
            titleView.setText(String.format(getString(StringIds.sSelected), "" + selectedCount));
        } else {
            backButton.setImageResource(DrawableIds.ic_back);
            moreButton.setImageResource(DrawableIds.ic_more);
            titleView.setText(getString(StringIds.library));
        }
    }

    @Override
    public void onResume() {
        // Reads dialog, so onCreateDialog must already have run.
        AppUtils.loadBannerAdWithPadding(activity, (FrameLayout) dialog.findViewById(ViewIds.layoutAd));
        super.onResume();
    }
}
