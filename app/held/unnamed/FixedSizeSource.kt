package unnamed

import unnamed.Placeable.PlacementScope

/**
 * Width is always the constructor size, and layout direction is always the given source.
 */
class FixedSizeSource(
    private val size: Int,
    private val source: AnimationTarget
) : PlacementScope() {
    override fun getLayoutDirection(): AnimationTarget {
        return source
    }

    override fun getWidthValue(): Int {
        return size
    }
}
