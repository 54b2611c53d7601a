package app.model.file;

import java.io.File;

public class FileInfo {
    public String countText, title, modifiedDate;
    public File file;
    public int entryCount;

    /**
     * Argument order puts title before countText, unlike the field declaration; swapping them
     * compiles silently.
     */
    public FileInfo(File file, int entryCount, String title, String countText, String modifiedDate, boolean isPartial) {
        this.file = file;
        this.entryCount = entryCount;
        this.title = title;
        this.countText = countText;
        this.modifiedDate = modifiedDate;
    }
}
