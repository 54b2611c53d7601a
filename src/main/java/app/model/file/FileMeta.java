package app.model.file;

import java.io.File;

public class FileMeta {
    public File file;
    public boolean isSelected;
    public String id;
    public long duration;
    public int itemCount;


    /**
     * Argument order is file, id, duration, isSelected, itemCount; nothing is validated.
     */
    public FileMeta(File file, String id, long duration, boolean isSelected, int itemCount) {
        this.file = file;
        this.id = id;
        this.duration = duration;
        this.isSelected = isSelected;
        this.itemCount = itemCount;
    }
}
