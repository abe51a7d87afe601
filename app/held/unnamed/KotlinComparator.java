/*
 * Orders SortableEntry objects by their own compareTo; values of any other type fail the cast.
 */
package unnamed;

import java.util.Comparator;

public final class KotlinComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ((SortableEntry) obj).compareTo((SortableEntry) obj2);
    }
}
