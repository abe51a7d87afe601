/*
 * Holds the callbacks that bind a NodeFactory to a BoundedCache and keeps the last bound cache in
 * state. layoutUpdater must run first, because it finds or creates the node's cache, stores it,
 * syncs it and applies a changed policy. contextSetter and contentSetter both go through
 * requireState, which throws IllegalArgumentException while state is still null. contentSetter
 * then installs a MeasureLayout built from the cache, the slot content and the cache's
 * measureCache.
 */
package unnamed

internal class SubcomposeHolder internal constructor(
    internal val policy: SetDiffer,
) {
    internal constructor() : this(NoOpListener)

    internal var state: BoundedCache? = null
    internal val layoutUpdater: Function2<NodeFactory, SubcomposeHolder, Unit> =
        LayoutUpdater()
    internal val contextSetter = ContextSetter()
    internal val contentSetter: ContentSetter = ContentSetter()

    fun requireState(): BoundedCache {
        return requireNotNull(state) {
            "SubcomposeLayoutState is not attached to SubcomposeLayout"
        }
    }

    private inner class LayoutUpdater : Function2<NodeFactory, SubcomposeHolder, Unit> {
        override fun invoke(
            uiComposable: NodeFactory,
            handle: SubcomposeHolder,
        ) {
            // The cache is kept on the node, so later updates of the same node reuse it and do not
            // build a new one with the current policy. That is why the policy is compared and
            // pushed below.
            val slotReusePolicy =
                uiComposable.subcomposeState
                    ?: BoundedCache(uiComposable, policy).also {
                        uiComposable.subcomposeState = it
                    }
            state = slotReusePolicy
            requireState().syncState()
            val current = requireState()
            // A changed policy is applied to the cache and the root is remeasured
            if (current.policy !== policy) {
                current.policy = policy
                current.applyPolicy(false)
                current.root.requestRemeasure()
            }
        }
    }

    inner class ContextSetter :
        Function2<NodeFactory, BaseSurfaceHandler, Unit> {
        override fun invoke(
            p1: NodeFactory,
            p2: BaseSurfaceHandler,
        ) {
            requireState().surfaceHandler = p2
        }
    }

    inner class ContentSetter : Function2<NodeFactory, Function2<*, *, *>, Unit> {
        override fun invoke(
            uiComposable: NodeFactory,
            slotHandle: Function2<*, *, *>,
        ) {
            val state = requireState()
            uiComposable.setLayout(
                MeasureLayout(
                    state,
                    slotHandle,
                    state.measureCache,
                ),
            )
        }
    }

    interface Callback2 {
        /**
         * The default is zero, and onSlotBound and onMeasured do nothing by default, so an
         * implementer only has to supply dispose.
         */
        val slotCount: Int
            get() = 0

        fun dispose()

        fun onSlotBound(slotHandle2: SlotHandle) {
        }

        fun onMeasured(
            slotIndex: Int,
            size: Long,
        ) {
        }
    }
}
