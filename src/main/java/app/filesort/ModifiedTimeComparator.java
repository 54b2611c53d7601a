package app.filesort;

import java.io.File;
import java.util.Comparator;

public class ModifiedTimeComparator implements Comparator {
    @Override
    public int compare(Object f1, Object f2) {
        File f11 = (File) f1;
        File f21 = (File) f2;
        long l1 = f11.lastModified() - f21.lastModified();
        // Only the sign is returned; casting the long difference to int could overflow.
        return l1 > 0L ? 1 : l1 == 0L ? 0 : -1;
    }
}
