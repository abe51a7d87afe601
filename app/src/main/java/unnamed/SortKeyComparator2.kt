/*
 * Orders NodeFactory items by key, then by hashCode when the keys are equal.
 */
package unnamed

class SortKeyComparator2 : Comparator<NodeFactory> {
    override fun compare(o1: NodeFactory, o2: NodeFactory): Int {
        val ne = o1.key.compareTo(o2.key)
        return if(ne==0) o1.hashCode().compareTo(o2.hashCode()) else ne
    }
}
