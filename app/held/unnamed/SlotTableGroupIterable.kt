/*
 * Iterates a group of a slot table, starting at start. When the table holds source information for
 * that group, that information drives the iteration; otherwise the group's slot range is walked
 * directly.
 */
package unnamed

import java.util.ConcurrentModificationException

class SlotTableGroupIterable(
    val start: Int,
    val writerVersion: Int,
    val table: IntMapStorage,
) : Iterable<Any> {
    override fun iterator(): Iterator<Any> {
        // The table must not have been written since this iterable captured writerVersion.
        if (table.version != writerVersion) {
            throw ConcurrentModificationException()
        }
        val sourceInformationMap = table.sourceInformationMap
        val groupInfo = if (sourceInformationMap != null) {
            if (table.isClosed) {
                RuntimeChecks.composeError("use active SlotWriter to crate an anchor for location instead")
            }
            val anchor = if (start >= 0 && start < table.groupsSize) {
                val anchors = table.anchors
                // A non-negative result is the index of an anchor for start; any other result
                // means no source information is looked up.
                val location = Closeable2.search(anchors, start, table.groupsSize)
                if (location >= 0) anchors[location] else null
            } else {
                null
            }
            if (anchor != null) {
                sourceInformationMap[anchor]
            } else {
                null
            }
        } else {
            null
        }

        return if (groupInfo != null) {
            GroupIterator(table, start, groupInfo, PathOutline())
        } else {
            // The bounds are start + 1 and start + groupSize; for example, start 5 with a group
            // size of 4 passes 6 and 9.
            ReadOnlyCollectionIterator(start + 1, start + Closeable2.groupSize(start, table.groups), table)
        }
    }
}
