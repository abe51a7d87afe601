/*
 * Walks the children of one ItemGroup in order and wraps each one in an iterable. There are no
 * items when children is null, and size holds the slot table's version as read at construction.
 */
package unnamed

/**
 * An enumerator for the elements of a group.
 */
internal class GroupIterator(
    private val slotTable: IntMapStorage,
    private val groupKey: Int,
    private val group: ItemGroup,
    pathShape: PathShape,
) : Iterator<Any> {
    private val size: Int = slotTable.version
    private var position = 0

    override fun hasNext(): Boolean = group.children?.let { position < it.size } ?: false

    override fun next(): Any {
        val r = group.children?.let { it[position++] }
        // A LocationHolder or ItemGroup is wrapped; any other child raises an error.
        return when (r) {
            is LocationHolder -> SlotTableGroupIterable(r.location, size, slotTable)
            is ItemGroup -> ItemGroupIterable(slotTable, groupKey, r, PathTracker())
            else -> KeyProvider.raiseError("Unexpected group information structure")
        }
    }
}
