package unnamed

// Layer block that leaves the layer unchanged.
@JvmField
val onEvent: (LayerScope) -> Unit = {}

/**
 * Computed once when this file's class loads, then shared by every reader.
 */
@JvmField
val defaultLimit: Long = LayoutLimits.create(0, 0, 15)
