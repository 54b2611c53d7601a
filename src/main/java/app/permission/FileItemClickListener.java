/*
 * Handles taps on the save dialog's two rows: position 0 opens a folder picker and position 1
 * opens a file-name input sheet. An accepted choice is written into the dialog's items, and into
 * its fileName for the name row, then the adapter is told to redraw. Refused input only shows a
 * toast and leaves the dialog's state unchanged.
 */
package app.permission;

import android.view.View;
import android.widget.AdapterView;

import app.callbacks.file.FileCallback;
import app.resources.StringIds;
import app.ui.callback.TextInputListener;
import ui.filepicker.FolderPickerDialog;
import app.ui.sheet.InputSheet;
import app.util.AppUtils;
import app.util2.StringHelper;

import java.io.File;

public class FileItemClickListener implements AdapterView.OnItemClickListener {
    public final SaveFileDialog dialog;
    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        switch (position) {
            case 0:
                // The picker appears only when isROrLater() is false and isMissing() is true for
                // the tag it is shown under. Otherwise tapping the folder row does nothing.
                if (!AppUtils.isROrLater() && AppUtils.isMissing(dialog.getFragmentManager(), FolderPickerDialog.class.getSimpleName())) {
                    new FolderPickerDialog(new FileCallback() {
                        @Override
                        public void onFileReady(File file) {
                            // With allowSpaceInName false, any folder path containing a space is
                            // refused and nothing is stored. The field defaults to true in
                            // SaveFileDialog.
                            if (!dialog.allowSpaceInName && file.getPath().contains(" ")) {
                                AppUtils.showLongToast(dialog.activity, dialog.getString(StringIds.folderNameCannotContainSpace));
                                return;
                            }
                            // The folder is stored under the "savedLocation" preference key, then
                            // shown in the tapped row.
                            AppUtils.setStringPreference(dialog.activity, "savedLocation", file.getPath());
                            dialog.items.get(position).value = file.getPath();
                            dialog.adapter.notifyDataSetChanged();
                        }
                    }).show(dialog.getFragmentManager(), FolderPickerDialog.class.getSimpleName());
                }
                break;
            case 1:
                InputSheet sheet = new InputSheet(dialog.activity);
                sheet.addTitle(dialog.getString(StringIds.fileName));
                sheet.hint = dialog.getString(StringIds.enterFileName);
                // Removes "." plus the extension, matched as plain text, everywhere in the name so
                // only the base name is edited. For example, "clip.mp4" with "mp4" gives "clip".
                sheet.initialText = dialog.fileName.replace(StringHelper.startBuilder(".").append(dialog.extension).toString(), "");
                sheet.selectAllOnShow = true;
                sheet.dismissOnConfirm = false;
                sheet.inputCallback = new TextInputListener() {
                    @Override
                    public void onTextEntered(String text) {
                        // Only ASCII letters, digits and underscores pass: "clip_2" becomes
                        // "clip_2.mp4", while "my clip" or "clip-2" is refused. An empty entry
                        // also passes, since the pattern allows zero characters.
                        if (text.matches("[a-zA-Z0-9_]*")) {
                            // The clash check uses the same folder, separator and name form that
                            // SaveClickListener uses to build the save path.
                            File file = new File(AppUtils.getSavedLocation(dialog.activity) + File.separator + text + "." + dialog.extension);
                            // OK doesn't dismiss this sheet; it is dismissed only on success. An
                            // existing file or an invalid name keeps it open with a toast.
                            if (!file.exists()) {
                                // fileName always carries the extension, so later edits strip it
                                // again for the sheet's initial text.
                                dialog.fileName = text + "." + dialog.extension;
                                dialog.items.get(position).value = dialog.fileName;
                                dialog.adapter.notifyDataSetChanged();
                                sheet.dismiss();
                            } else {
                                AppUtils.showLongToast(dialog.activity, dialog.getString(StringIds.fileNameExisted));
                            }
                        } else {
                            AppUtils.showLongToast(dialog.activity, dialog.getString(StringIds.fileNameInvalid));
                        }
                    }

                    @Override
                    public void onDismiss() {
                    }
                };
                sheet.show();
                break;
            default:
                break;
        }
    }

    public FileItemClickListener(SaveFileDialog dialog) {
        this.dialog = dialog;
    }
}
