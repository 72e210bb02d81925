/*
 * Compares files by their names alone, ignoring case and the folder part of the path, through one
 * shared instance.
 */
package comparator;

import java.io.File;
import java.util.Comparator;

/** Orders files by name. */
public class FileNameComparator implements Comparator<File> {

    public static final FileNameComparator INSTANCE = new FileNameComparator();

    @Override
    public int compare(File a, File b) {
        return a.getName().compareToIgnoreCase(b.getName());
    }
}
