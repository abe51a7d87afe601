/*
 * A tree whose children are either leaf nodes or nested ItemGroups. The children list is created
 * only when first written and is reset to null once it empties. Nodes are placed with values read
 * from a GroupWriter: insertAt positions one relative to an anchor, and addNode appends to the
 * deepest last group. containsNode and removeNode walk the whole subtree recursively.
 */
package unnamed

class ItemGroup {
    val baseIndex: Int = 0
    var children: ArrayList<Any?>? = null

    /**
     * A depth-first search through nested groups. It returns false when the group has no children
     * list.
     */
    fun containsNode(node: LocationHolder): Boolean {
        val groups = this.children ?: return false
        var index = 0
        val size = groups.size
        while (index < size) {
            val item = groups[index]
            if (item == node || (item is ItemGroup && item.containsNode(node))) {
                return true
            }
            index++
        }
        return false
    }

    /**
     * The value is inserted before the first top-level child that equals the anchor at groupIndex
     * or contains it. For children [a, G(b), c] with anchor b, it lands at index 1. A negative
     * groupIndex or a null anchor inserts at index 0. An anchor found nowhere appends at the end.
     */
    fun insertAt(writer: GroupWriter, groupIndex: Int, dataIndex: Int) {
        val groups: ArrayList<Any?> = this.children ?: ArrayList<Any?>().also { this.children = it }
        var index = 0
        if (groupIndex >= 0) {
            val anchor = writer.anchorAt(groupIndex)
            if (anchor != null) {
                val size = groups.size
                while (index < size) {
                    val item = groups[index]
                    if (item == anchor || (item is ItemGroup && item.containsNode(anchor))) {
                        groups.add(index, writer.valueAt(dataIndex))
                        return
                    }
                    index++
                }
                // No child holds the anchor
                index = size
            }
        }
        groups.add(index, writer.valueAt(dataIndex))
    }

    /**
     * Scans from the end for the last child that is an ItemGroup, skipping trailing leaves, and
     * recurses into it. It returns this when no child group exists. For [a, G1, b], the result is
     * G1's innermost group.
     */
    fun innermostGroup(): ItemGroup {
        var last: ItemGroup? = null
        val groups = this.children
        if (groups != null) {
            var index = groups.size - 1
            while (index >= 0) {
                last = groups[index] as? ItemGroup
                if (last != null) {
                    break
                }
                index--
            }
        }
        return if (last != null) last.innermostGroup() else this
    }

    /**
     * Iterates backwards so that removeAt does not shift entries not yet visited. A nested group
     * is dropped when its own call returns false, meaning it emptied. Returns false only when this
     * group's children become empty.
     */
    fun removeNode(node: LocationHolder): Boolean {
        val groups = this.children
        if (groups != null) {
            var index = groups.size - 1
            while (index >= 0) {
                val item = groups[index]
                if (item is LocationHolder) {
                    if (item == node) {
                        groups.removeAt(index)
                    }
                } else if (item is ItemGroup && !item.removeNode(node)) {
                    groups.removeAt(index)
                }
                index--
            }
            if (groups.isEmpty()) {
                this.children = null
                return false
            }
        }
        return true
    }

    /**
     * Appends to the innermost group found by innermostGroup, creating that group's list if it has
     * none.
     */
    fun addNode(writer: GroupWriter, dataIndex: Int) {
        val group = this.innermostGroup()
        val anchor = writer.valueAt(dataIndex)
        val groups = group.children ?: ArrayList()
        group.children = groups
        groups.add(anchor)
    }
}
