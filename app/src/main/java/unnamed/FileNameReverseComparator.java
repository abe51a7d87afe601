/*
 * Orders Files by name in descending order, by comparing the second name against the first; for
 * example, "b" sorts before "a".
 */
package unnamed;

import java.io.File;
import java.util.Comparator;

public final class FileNameReverseComparator implements Comparator {
    @Override
    public final int compare(Object o, Object o1) {
        File file = (File) o;
        return ((File) o1).getName().compareTo(file.getName());
    }
}
