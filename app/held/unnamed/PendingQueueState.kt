/*
 * Mutable holder for current and pending render layers, either single or as sets, plus a dirty
 * flag.
 */
package unnamed

internal class PendingQueueState {
    var dirty: Boolean = false

    var currentItem: RenderLayer? = null

    var pendingItem: RenderLayer? = null

    var currentItems: ScatterSetSource<RenderLayer>? = null

    var pendingItems: ScatterSetSource<RenderLayer>? = null
}
