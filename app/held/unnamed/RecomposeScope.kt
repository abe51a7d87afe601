package unnamed

/**
 * A recomposable region of the composition together with the instances it read.
 */
internal class RecomposeScope internal constructor(
    initialComposition: ActiveSession,
) : Invalidatable {
    // A bitmask of flags:
    // * [Rereading]
    //       Set while the tracked instances are being reobserved.
    // * [RequiresRecompose]
    //       Cleared by [clearRecomposeFlag].
    private var flags: Int = 0

    /**
     * The composition this scope belongs to; null once released.
     */
    private var composition: ActionHandler7? = initialComposition

    /**
     * The anchor of this scope's group in the slot table.
     */
    private var anchor: LocationHolder? = null

    /**
     * The composable block of this scope.
     */
    private var block: ((Composer, Int) -> Unit)? = null

    private var count: Int = 0

    /**
     * The instances read in this scope.
     */
    private var trackedInstances: IdentityArraySet<Any>? = null

    /**
     * The values that were read by derived states in this scope.
     */
    private var derivedStateDependencies: ArrayMap<ScreenStateStore<*>, Any?>? = null

    // True when the scope is considered valid.
    val valid: Boolean
        get() = composition != null && this.anchor?.hasLocation() == true

    /**
     * Returns IGNORED once the scope has been released.
     */
    fun defensivelyInvalidate(instance: Any): InvalidationResult =
        this.composition?.createRequest(this, instance) ?: InvalidationResult.IGNORED

    /**
     * Call to release any resources related to the composition when it it
     * is no longer needed.
     */
    fun release() {
        // The composition is notified before it is dropped. A second release is a no-op because
        // composition is then null.
        composition?.onClose()
        composition = null
        trackedInstances = null
        derivedStateDependencies = null
    }

    fun clearRecomposeFlag() {
        // Only the RequiresRecompose bit is cleared, so Rereading keeps its state.
        flags = flags and RequiresRecompose.inv()
    }

    fun reobserve() {
        // Does nothing after release.
        val composition = composition ?: return
        val trackedInstances = trackedInstances
        if (trackedInstances != null) {
            // Rereading is set only while instances are replayed. The finally block clears it even
            // if onEvent throws.
            setRereading(true)
            try {
                trackedInstances.forEach { instance, _ ->
                    composition.onEvent(instance)
                }
            } finally {
                setRereading(false)
            }
        }
    }

    private fun setRereading(value: Boolean) {
        flags = if (value) {
            flags or Rereading
        } else {
            flags and Rereading.inv()
        }
    }

    override fun invalidate() {
        // The InvalidationResult is discarded here.
        composition?.createRequest(this, null)
    }

    object ScopeAdopter {
        fun adopt(
            slots: SlotWriter,
            anchors: List<LocationHolder>,
            composition: ActionHandler7,
        ) {
            if (anchors.isNotEmpty()) {
                val size = anchors.size
                for (i in 0 until size) {
                    val scopeAnchor = anchors[i]
                    val scopeIndex = slots.anchorIndex(scopeAnchor)
                    val slotIndex = slots.dataIndexOf(slots.groupAddress(scopeIndex), slots.groups)
                    // The group's data slots run from slotIndex up to the next group's data start.
                    val end = slots.dataEnd(
                        slots.groupAddress(scopeIndex + 1),
                        slots.groups,
                    )
                    // Only the first slot of the group is checked
                    val slot = if (slotIndex < end) {
                        slots.slots[slots.slotIndex(slotIndex)]
                    } else {
                        // A group with no data slots cannot hold a scope, so nothing is adopted
                        // from it.
                        Composer.Empty
                    }
                    // Moves an adopted scope onto the target composition.
                    if (slot is RecomposeScope) slot.composition = composition
                }
            }
        }
    }

    companion object {

        internal fun derivedStateChanged(
            state: ScreenStateStore<*>,
            values: ArrayMap<ScreenStateStore<*>, Any?>,
        ): Boolean {
            val policy = state.policy
            val stateRecord = state.currentRecord.currentValue
            val value = values[state]
            // A null policy falls back to structural equality. A state missing from values
            // compares against null.
            return !(policy ?: structuralEqualityPolicy()).equivalent(stateRecord, value)
        }
        /**
         * The two flags use separate bits so they can be set and cleared independently.
         */
        private const val Rereading = 0x20
        private const val RequiresRecompose = 0x40
    }
}
