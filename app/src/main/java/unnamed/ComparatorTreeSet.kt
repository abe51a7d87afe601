/*
 * TreeSet whose ordering and duplicate detection both come from the given comparator.
 */
package unnamed

import java.util.Comparator
import java.util.TreeSet

class ComparatorTreeSet<E>(comparator: Comparator<in E>) : TreeSet<E>(comparator)
