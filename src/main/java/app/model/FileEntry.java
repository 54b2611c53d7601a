/*
 * Plain holder that pairs a File with mutable selection and info-display flags, all public and
 * unchecked.
 */
package app.model;

import java.io.File;

public class FileEntry {
    public File file;
    public boolean isSelected;
    public boolean showFileInfo;

    public FileEntry(File file, boolean isSelected, boolean showFileInfo) {
        this.file = file;
        this.isSelected = isSelected;
        this.showFileInfo = showFileInfo;
    }
}
