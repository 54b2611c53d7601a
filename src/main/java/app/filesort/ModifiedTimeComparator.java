/*
 * Orders files oldest first by last-modified time, reducing the long difference to -1, 0 or 1
 * instead of narrowing it to an int.
 */
package app.filesort;

import java.io.File;
import java.util.Comparator;

public class ModifiedTimeComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        File f1 = (File) o1;
        File f2 = (File) o2;
        long diff = f1.lastModified() - f2.lastModified();
        return diff > 0L ? 1 : diff == 0L ? 0 : -1;
    }
}
