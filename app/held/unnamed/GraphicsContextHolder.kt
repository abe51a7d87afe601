/*
 * Passes RenderLayer acquire and release calls through to a delegate StateHolder, and records each
 * acquired layer in a lazily created list. releaseAll hands every recorded layer back and empties
 * the list, so a delegate must be set before acquire.
 */
package unnamed

class GraphicsContextHolder() : StateHolder {
    @JvmField
    var pool: ObjectArrayList<RenderLayer?>? = null

    @JvmField
    var delegate: StateHolder? = null

    /**
     * With no delegate set, the release is silently dropped.
     */
    override fun release(mutableSet: RenderLayer) {
        val renderLayerNode = this.delegate
        if (renderLayerNode != null) {
            renderLayerNode.release(mutableSet)
        }
    }

    // Acquires from the delegate and remembers the layer so releaseAll can hand it back
    override fun acquire(): RenderLayer {
        val scoringUtil = this.delegate
        if (scoringUtil == null) {
            ChannelSymbols.throwIllegalState("GraphicsContext not provided")
        }
        val renderLayerNode = scoringUtil.acquire()
        val it = this.pool
        if (it == null) {
            // Starts at capacity 1 and is created on the first acquire only.
            val newPool = ObjectArrayList<RenderLayer?>(1)
            newPool.add(renderLayerNode)
            this.pool = newPool
        } else {
            it.add(renderLayerNode)
        }
        return renderLayerNode
    }

    fun releaseAll() {
        val objectArrayList = this.pool
        if (objectArrayList != null) {
            val size = objectArrayList.size
            for (i in 0 until size) {
                release(objectArrayList.elements[i] as RenderLayer)
            }
            // Nulls the used slots so no stale layer references remain once size is reset to zero.
            val renderLayerNode = objectArrayList.elements
            ArrayUtils.clearRange(0, objectArrayList.size, renderLayerNode)
            objectArrayList.size = 0
        }
    }
}
