package app.util;

import android.os.Build;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import fonts.FontItem;

public class SortHelper {

    /**
     * Both keys return the name. The descending order comes only from reversed().
     */
    private static String ascendingKey(FontItem item){
        return item.getName();
    }

    private static String descendingKey(FontItem item){
        return item.getName();
    }

    /**
     * Sorts the caller's list in place and returns that same list. A null sortOrder throws in the
     * switch.
     */
    public static List<FontItem> sortItems(List<FontItem> fontItems, SortOrder sortOrder){
        switch (sortOrder){
            case ASC:{
                // List.sort and Comparator.comparing need API 24. Older devices get an equivalent
                // comparator.
                if (Build.VERSION.SDK_INT >= 24) {
                    fontItems.sort(Comparator.comparing(i -> ascendingKey(i)));
                }
                else {
                    // Orders a before b by name, ascending, the same as the branch above.
                    // compareTo is case-sensitive, so "Zed" sorts before "abc".
                    Comparator descending = new Comparator<FontItem>() {
                        @Override
                        public int compare(FontItem a, FontItem b) {
                            return a.getName().compareTo(b.getName());
                        }
                    };
                    Collections.sort(fontItems, descending);
                }
                break;
            }
            case DSC:{
                if (Build.VERSION.SDK_INT >= 24) {
                    fontItems.sort(Comparator.comparing((FontItem i) -> descendingKey(i)).reversed());
                }
                else {
                    // Orders b before a by name, giving the same descending order as the reversed
                    // comparator.
                    Comparator ascending = new Comparator<FontItem>() {
                        @Override
                        public int compare(FontItem a, FontItem b) {
                            return b.getName().compareTo(a.getName());
                        }
                    };
                    Collections.sort(fontItems, ascending);
                }
                break;
            }
        }
        return fontItems;
    }

    public enum SortOrder {
        ASC,
        DSC
    }
}
