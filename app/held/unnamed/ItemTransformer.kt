/*
 * Contract for transforming rectangles and for suspending while processing a layout item's bounds.
 */
package unnamed

interface ItemTransformer {

    fun transform(rect: Rect2): Rect2

    suspend fun processItem(layoutItem: LayoutItemNode.Child.Bounds)
}
