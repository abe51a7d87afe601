/*
 * Fills the accessibility collection info for a selectable group and the collection item info for
 * each of its items. When no explicit size is given, the layout is inferred from the centers of
 * the selected children. Layout, the item's index and its selected flag go to the accessibility
 * node.
 */
package unnamed

import kotlin.math.abs

// True when the summed center distances between neighbouring items are larger along x than along y.
internal fun isSpacingUniform(items: ArrayList<SemanticsNode>): Boolean {
    // Empty and single-item lists count as uniform.
    if (items.size < 2) {
        return true
    }

    val distances = items.asSequence().zipWithNext { node1, node2 ->
        Offset(
            x = abs(node1.boundsInWindow.center.x - node2.boundsInWindow.center.x),
            y = abs(node1.boundsInWindow.center.y - node2.boundsInWindow.center.y)
        )
    }
    // These are the summed distances over all neighbouring pairs, not averages. For centers (0,0),
    // (100,5), (200,10) the sum is (200,10).
    val averageDistances = distances.reduce { x, y -> x + y }
    return averageDistances.y < averageDistances.x
}

internal fun hasNegativeRange(range: IntPair) = range.first < 0 || range.second < 0

internal fun applyOverlapSpacing(
    info: AccessibilityNodeInfoCompat,
    node: SemanticsNode
) {
    val collectionSize = node.mergedConfig.getOrNull(LayoutKeys.CollectionSize)
    if (collectionSize != null) {
        // An explicit collection size is used as it is, without looking at the children.
        info.collectionInfo = CollectionInfo.obtain(collectionSize.first, collectionSize.second, 0)
    } else {
        val items = arrayListOf<SemanticsNode>()

        val selectableGroup = node.mergedConfig.getOrNull(LayoutKeys.SelectableGroup)
        if (selectableGroup != null) {
            for (item in node.getChildrenOrEmpty(includeFakeNodes = true, includeDeactivatedNodes = true)) {
                if (item.mergedConfig.contains(LayoutKeys.Selected)) {
                    items.add(item)
                }
            }
        }

        if (items.isNotEmpty()) {
            val isUniform = isSpacingUniform(items)
            // In the uniform case the first argument is 1 and the second is the item count, so
            // three items give (1, 3); otherwise they give (3, 1).
            info.collectionInfo = CollectionInfo.obtain(if (isUniform) 1 else items.size, if (isUniform) items.size else 1, 0)
        }
    }
}

@Suppress("UNCHECKED_CAST")
internal fun createZeroInsets(itemInfo: AnchorInfo, node: SemanticsNode): CollectionItemInfo {
    // All four positions are zero. itemInfo is not read, and the selected flag defaults to false.
    return CollectionItemInfo.obtain(0, 0, 0, 0, node.mergedConfig.getOrElse(LayoutKeys.Selected, FalseSupplier.instance) as Boolean)
}

internal fun applyAnchoredSpacing(
    info: AccessibilityNodeInfoCompat,
    node: SemanticsNode
) {
    val itemInfo = node.mergedConfig.getOrNull(LayoutKeys.CollectionItem)
    if (itemInfo != null) {
        info.collectionItemInfo = createZeroInsets(itemInfo, node)
    }

    val parent = node.mergingParent ?: return
    if (parent.mergedConfig.getOrNull(LayoutKeys.SelectableGroup) == null) return

    val invalidInsets = parent.mergedConfig.getOrNull(LayoutKeys.CollectionSize)
    // If the parent has a collection size with either value negative, no item info is added beyond
    // that.
    if (invalidInsets != null && hasNegativeRange(invalidInsets)) return

    if (!node.mergedConfig.contains(LayoutKeys.Selected)) return

    val items = arrayListOf<SemanticsNode>()
    var currentIndex = 0

    parent.getChildrenOrEmpty(includeFakeNodes = true, includeDeactivatedNodes = true).forEach { child ->
        if (child.mergedConfig.contains(LayoutKeys.Selected)) {
            items.add(child)
            // This counts the selected children before the node. If the node is the third selected
            // child, currentIndex ends at 2, because the count stops once the node itself is in
            // the list.
            if (items.none { it.layoutNode === node.layoutNode }) {
                currentIndex++
            }
        }
    }

    if (items.isNotEmpty()) {
        val isUniform = isSpacingUniform(items)
        // The uniform case puts the index in the third argument, and the non-uniform case puts it
        // in the first, matching the orientation chosen in applyOverlapSpacing.
        info.collectionItemInfo = CollectionItemInfo.obtain(
            if (isUniform) 0 else currentIndex,
            1,
            if (isUniform) currentIndex else 0,
            1,
            node.mergedConfig.getOrElse(LayoutKeys.Selected, FalseSupplier.instance) as Boolean
        )
    }
}

/**
 * Shared default for getOrElse, so a missing Selected entry reads as false.
 */
private class FalseSupplier : () -> Boolean {
    override fun invoke(): Boolean = false

    companion object {
        val instance = FalseSupplier()
    }
}
