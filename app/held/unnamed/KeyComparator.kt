/*
 * Orders ItemKeyHolder entries ascending by comparing the values itemProvider.c gives for their
 * keys.
 */
package unnamed

class KeyComparator(
    val itemProvider: androidx.compose.foundation.lazy.layout.b
) : Comparator<ItemKeyHolder> {
    override fun compare(o1: ItemKeyHolder, o2: ItemKeyHolder): Int {
        val index1 = itemProvider.c(o1.key)
        val index2 = itemProvider.c(o2.key)
        return index1.compareTo(index2)
    }
}
