/*
 * Compose host that accepts draw blocks and can request invalidation.
 */
package unnamed

interface DrawingHost : ComposeHost {

    fun onDraw(block: ComposableBlock)

    fun invalidate()
}
