package app.model.file;

import java.io.File;

public class FileInfo {
    public String path, title, mimeType;
    public File file;
    public int position;

    /**
     * Argument order puts title before path, unlike the field declaration; swapping them compiles
     * silently.
     */
    public FileInfo(File file, int position, String title, String path, String mimeType, boolean isPartial) {
        this.file = file;
        this.position = position;
        this.title = title;
        this.path = path;
        this.mimeType = mimeType;
    }
}
