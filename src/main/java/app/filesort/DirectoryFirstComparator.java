/*
 * Orders files with directories before all other files, then by name ignoring case within each
 * group. For example, directory "zips" sorts before file "a.txt", and "a.txt" sorts before
 * "B.txt".
 */
package app.filesort;

import java.io.File;
import java.util.Comparator;

public class DirectoryFirstComparator implements Comparator {
    @Override
    public int compare(Object obj1, Object obj2) {
        File f1 = (File) obj1;
        File f2 = (File) obj2;
        if (f1.isDirectory() && !f2.isDirectory()) {
            // Only the sign matters to sorting, so ±1000 works like ±1. Inputs must be File
            // objects, or the casts above throw.
            return -1000;
        }
        if (!f1.isDirectory() && f2.isDirectory()) {
            return 1000;
        } else {
            return f1.getName().toLowerCase().compareTo(f2.getName().toLowerCase());
        }
    }
}
