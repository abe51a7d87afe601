package unnamed

/**
 * The animated value update.
 */
class AnimatedValueUpdate constructor(
    private val owner: DrawerState2,
    private val target: DensityConverter,
    private val initialOffset: Float,
) : () -> Unit {

    /**
     * Updates the state.
     */
    override operator fun invoke() {
        owner.density = target

        val newAnchors = buildAnchors(AnchorsSetup(initialOffset, 0.0F))

        with(receiver = owner.anchoredDraggable) {
            // Attempt to transform the current offset to the new set of anchors via the closest anchors
            val newOffset = when {
                // A NaN offset means no position yet, so the derived value is used instead of the
                // closest anchor.
                offset.value.isNaN() -> derivedState.value
                else -> newAnchors.closestAnchor(position = offset.value) ?: derivedState.value
            }

            // The offset only moves when the anchors actually change. If tryUpdateOffset refuses
            // the value, updateOffset sets it directly.
            if (anchors != newAnchors) {
                anchorsState.value = newAnchors
                if (!tryUpdateOffset(newValue = newOffset)) {
                    updateOffset(newValue = newOffset)
                }
            }
        }
    }
}
