package app.model.file;

import java.io.File;

public class FileMeta {
    public File file;
    public boolean isDirectory;
    public String name;
    public long size;
    public int itemCount;


    /**
     * Argument order is file, name, size, isDirectory, itemCount; nothing is validated.
     */
    public FileMeta(File file, String name, long size, boolean isDirectory, int itemCount) {
        this.file = file;
        this.name = name;
        this.size = size;
        this.isDirectory = isDirectory;
        this.itemCount = itemCount;
    }
}
