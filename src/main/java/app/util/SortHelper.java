/*
 * Sorts a list of backup file items by name in place, ascending or descending, and returns the
 * same list. On N and later each order uses List.sort with key comparators; before that it uses an
 * equivalent anonymous comparator with Collections.sort.
 */
package app.util;

import android.os.Build;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import responses.BackupFileItem;

public class SortHelper {

    private static String ascendingKey(BackupFileItem item){
        return item.getName();
    }

    private static String descendingKey(BackupFileItem item){
        return item.getName();
    }

    /**
     * Names are compared with String.compareTo, which is case-sensitive, so B sorts before a in
     * ascending order. A null name throws NullPointerException. Both sorts are stable, so equal
     * names keep their input order.
     */
    public static List<BackupFileItem> sortItems(List<BackupFileItem> backupFiles, SortOrder sortOrder){
        switch (sortOrder){
            case ASC:{
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    backupFiles.sort(Comparator.comparing(i -> ascendingKey(i)));
                }
                else {
                    Comparator byNameAscending = new Comparator<BackupFileItem>() {
                        @Override
                        public int compare(BackupFileItem a, BackupFileItem b) {
                            return a.getName().compareTo(b.getName());
                        }
                    };
                    Collections.sort(backupFiles, byNameAscending);
                }
                break;
            }
            case DSC:{
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // Reversing the ascending comparator gives the same order as the pre-N
                    // comparator, which swaps its arguments.
                    backupFiles.sort(Comparator.comparing((BackupFileItem i) -> descendingKey(i)).reversed());
                }
                else {
                    Comparator byNameDescending = new Comparator<BackupFileItem>() {
                        @Override
                        public int compare(BackupFileItem a, BackupFileItem b) {
                            return b.getName().compareTo(a.getName());
                        }
                    };
                    Collections.sort(backupFiles, byNameDescending);
                }
                break;
            }
        }
        return backupFiles;
    }

    public enum SortOrder {
        ASC,
        DSC
    }
}
