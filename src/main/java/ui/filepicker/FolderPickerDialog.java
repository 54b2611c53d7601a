/*
 * Dialog for choosing a folder, starting at the external storage root and listing only the
 * non-hidden subfolders of the current folder. Row 0 of `items` always stands for the current
 * folder itself. The click listeners read and change this dialog's fields directly and move
 * through folders with loadFolder. The back key and the toolbar back button go to the parent
 * folder, or dismiss the dialog when at rootPath. `scrollPositions` remembers the first visible
 * row per folder path, so returning to a folder restores where the user was.
 */
package ui.filepicker;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ListView;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.callbacks.file.FileCallback;
import app.filesort.DirectoryFirstComparator;
import app.model.file.FileInfo;
import app.util3.FileUtils;
import app.gallery.view.list.FolderAdapter;
import app.util.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;

public class FolderPickerDialog extends androidx.fragment.app.DialogFragment {
    public Activity activity;
    public Dialog dialog;
    /**
     * Keys are folder paths from getPath(). ItemClickListener fills the map before opening a child
     * folder, and MoreMenuClickListener clears an entry before reloading that folder.
     */
    public LinkedHashMap<String, Integer> scrollPositions = new LinkedHashMap<>();
    /**
     * The callback receives the chosen folder as a File before the dialog is dismissed.
     */
    public FileCallback callback;
    public String rootPath;
    public File currentFolder;
    /**
     * The list is rebuilt on each successful load, with index 0 as the current folder and the
     * subfolders after it in sorted order.
     */
    public ArrayList<FileInfo> items;
    public FolderAdapter adapter;
    public ListView listView;

    public FolderPickerDialog(FileCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResume() {
        // The ad container is looked up in the dialog created by onCreateDialog, so this relies on
        // that method having run first.
        AppUtils.loadBannerAdWithPadding(this.activity, (FrameLayout) this.dialog.findViewById(ViewIds.layoutAd));
        super.onResume();
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        this.activity = getActivity();
        this.dialog = AppUtils.createTranslucentDialog(this.activity);
        this.dialog.setContentView(LayoutIds.dialog_listview);
        this.dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                // only react when the back key is released
                if (keyCode != KeyEvent.KEYCODE_BACK || keyEvent.getAction() != KeyEvent.ACTION_UP) {
                    return false;
                }
                // Paths are compared as strings, so only the exact rootPath string counts as the
                // top. At the root, back closes the dialog instead of climbing higher.
                if (FolderPickerDialog.this.currentFolder.getPath().equals(FolderPickerDialog.this.rootPath)) {
                    FolderPickerDialog.this.dismiss();
                    return true;
                }
                // A null parent, such as above the filesystem root, is ignored by loadFolder.
                FolderPickerDialog.this.loadFolder(FolderPickerDialog.this.currentFolder.getParentFile());
                return true;
            }
        });
        this.dialog.show();
        this.listView = (ListView) this.dialog.findViewById(ViewIds.lv);
        AppUtils.setupToolbarWithButtons(this.activity, this.dialog.findViewById(ViewIds.header), DrawableIds.ic_back, new ParentClickListener(this), DrawableIds.ic_more, new MoreMenuClickListener(this), getString(StringIds.chooseFolder));
        AppUtils.applyListBackground(this.activity, this.dialog.findViewById(ViewIds.layoutParent));
        this.listView.setOnItemClickListener(new ItemClickListener(this));
        // rootPath must be set before the first load, because loadFolder compares against it to
        // label the root row.
        String externalStoragePath = FileUtils.getExternalStoragePath();
        this.rootPath = externalStoragePath;
        loadFolder(new File(externalStoragePath));
        return this.dialog;
    }

    /**
     * Switches the list to `file` only when it exists, is readable and can be listed. In every
     * failure case a toast is shown and currentFolder, items and the adapter keep their previous
     * values. A null argument returns silently.
     */
    public final void loadFolder(File file) {
        int count;
        if (file == null) {
            return;
        }
        if (!file.exists()) {
            AppUtils.showFileNotFoundToast(this.activity);
        } else if (!file.canRead()) {
            // The message depends on whether the unreadable path is a file or a folder.
            AppUtils.showLongToast(this.activity, getString(file.isFile() ? StringIds.unableToAccessFile : StringIds.unableToAccessFolder));
        } else {
            File[] entries = file.listFiles();
            if (entries != null) {
                this.currentFolder = file;
                this.items = new ArrayList<>();
                this.adapter = new FolderAdapter(this.activity, this.items);
                this.listView.setAdapter(this.adapter);
                // The header row counts every entry, files and hidden items included. It is
                // labelled with the rootFolder string at the root and with the folder name
                // elsewhere, and it has an empty subtitle.
                this.items.add(new FileInfo(file, entries.length, file.getPath().equals(this.rootPath) ? getString(StringIds.rootFolder) : file.getName(), "", FileUtils.formatModifiedDate(this.activity, file), false));
                // DirectoryFirstComparator sets the order of the rows added below.
                Arrays.sort(entries, new DirectoryFirstComparator());
                for (File folder : entries) {
                    // Files and hidden entries are skipped, so only visible folders become
                    // selectable rows.
                    if (!folder.isHidden() && !folder.isFile()) {
                        File[] folderEntries = folder.listFiles();
                        if (folderEntries != null) {
                            count = folderEntries.length;
                            // The plural string is used only when count is above 1. For example, 5
                            // entries gives sItems with "5", while 0 or 1 uses sItem.
                            this.items.add(new FileInfo(folder, count, folder.getName(), String.format(count > 1 ? getString(StringIds.sItems) : getString(StringIds.sItem), count + ""), FileUtils.formatModifiedDate(this.activity, folder), false));
                        } else {
                            // A subfolder whose contents cannot be listed is still shown, with a
                            // count of 0.
                            count = 0;
                            this.items.add(new FileInfo(folder, 0, folder.getName(), String.format(getString(StringIds.sItem), count + ""), FileUtils.formatModifiedDate(this.activity, folder), false));
                        }
                    }
                }
                this.adapter.notifyDataSetChanged();
                // If a position was saved for this path, the list jumps to it; otherwise it stays
                // at the top of the new adapter.
                if (this.scrollPositions.containsKey(file.getPath())) {
                    this.listView.setSelection(this.scrollPositions.get(file.getPath()).intValue());
                    return;
                }
                return;
            }
            // A path that exists and is readable but cannot be listed, such as a plain file, gets
            // the not-found toast.
            AppUtils.showFileNotFoundToast(this.activity);
        }
    }
}
