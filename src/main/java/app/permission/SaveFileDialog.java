/*
 * Dialog where the user confirms the folder and file name before media is saved. onCreateDialog
 * picks a default name from the current time, builds a folder row and a name row, and attaches
 * FileItemClickListener to edit them, SaveClickListener to start the save and CancelClickListener
 * to close. Those listeners read and write this dialog's public fields directly, so the row order
 * and field values are state shared with them.
 */
package app.permission;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;

import app.callbacks.MediaItem;
import app.gallery.view.MenuAdapter;
import app.model.FileItem;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.util.AppUtils;

import java.io.File;
import java.util.ArrayList;

public class SaveFileDialog extends androidx.fragment.app.DialogFragment {
    /**
     * Full name including the extension; it is replaced when the user renames in the input sheet.
     */
    public String fileName;
    public MenuAdapter adapter;
    public MediaItem saveCallback;
    /**
     * Extension without the dot. It must not be null, since onCreateDialog switches on it.
     */
    public String extension;
    public Activity activity;
    public Dialog dialog;
    public Button saveButton;
    public ArrayList<FileItem> items = new ArrayList<>();
    /**
     * When false, FileItemClickListener refuses folder paths containing a space.
     */
    public boolean allowSpaceInName = true;
    public ListView listView;

    public SaveFileDialog(String extension, MediaItem saveCallback) {
        this.extension = extension;
        this.saveCallback = saveCallback;
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        activity = getActivity();
        dialog = AppUtils.createTranslucentDialog(activity);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        dialog.setContentView(LayoutIds.dialog_confirm_save_file);
        dialog.show();

        listView = dialog.findViewById(ViewIds.lv);
        saveButton = dialog.findViewById(ViewIds.btSave);
        View view = dialog.findViewById(ViewIds.header);
        AppUtils.setupToolbarWithLeftButton(activity, view, DrawableIds.ic_back, new CancelClickListener(this), "");
        // Any extension not listed keeps the button text from the layout.
        switch (extension) {
            case "mp4":
                saveButton.setText(getString(StringIds.saveVideo));
                break;
            case "mp3":
                saveButton.setText(getString(StringIds.saveAudio));
                break;
            case "jpg":
            case "png":
            case "gif":
                saveButton.setText(getString(StringIds.savePhoto));
                break;
            default:
                break;
        }
        //Background
        View parent = dialog.findViewById(ViewIds.layoutParent);
        AppUtils.applyListBackground(activity, parent);
        //Text Colors
        AppUtils.setTextColorTheme(activity, saveButton);
        //Initialize lists
        String location = AppUtils.getSavedLocation(activity);
        // The default name is the current time formatted with the pattern from getFileNameFormat,
        // plus the extension.
        String name = DateFormat.format(AppUtils.getFileNameFormat(activity), System.currentTimeMillis()) + "." + extension;
        File outFile = new File(location, name);
        // If that name already exists in the folder, uniqueFileName supplies another one to use.
        fileName = outFile.exists() ? AppUtils.uniqueFileName(location, name, 0) : name;
        // Row order is relied on: FileItemClickListener treats position 0 as the folder row and
        // position 1 as the name row.
        items.add(new FileItem(0, getString(StringIds.savedLocation), AppUtils.getSavedLocation(activity), false, AppUtils.isROrLater(), false, false));
        items.add(new FileItem(0, getString(StringIds.fileName), fileName, false, false, false, false));
        //Set adapter
        adapter = new MenuAdapter(activity, items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new FileItemClickListener(this));
        saveButton.setOnClickListener(new SaveClickListener(this));
        return dialog;
    }

    @Override
    public void onResume() {
        // A banner ad is loaded into the dialog's ad slot each time the dialog resumes.
        FrameLayout adLayout = dialog.findViewById(ViewIds.layoutAd);
        AppUtils.loadBannerAdWithPadding(activity, adLayout);
        super.onResume();
    }
}
