/*
 * Springs a cancelled drag back to a zero offset: dragCancelled publishes the item as timeline,
 * jumps to the drag offset, animates to zero and then clears timeline, while position exposes the
 * current offset as a packed Long.
 */
package unnamed

/**
 * A DragCancelledAnimation that springs back to a neutral position.
 */
class SpringDragCancelledAnimation(
    ignored: Int
) : PlaybackClock {

    override val position: Long
        get() = animatable.value.packedValue

    override val timeline: ItemPosition?
        get() = _timeline.value

    private val durationMillis: Float = 400f

    private val animatable = Animatable2(Offset(0L), VectorConverters.OffsetConverter, null)

    private val _timeline = mutableStateOf<ItemPosition?>(null, structuralEqualityPolicy())

    override suspend fun dragCancelled(item: ItemPosition, offset: Offset) {
        _timeline.value = item

        animatable.snapTo(offset)
        // Suspends until the spring settles; durationMillis is passed as the stiffness, and coming
        // within 0.5 on each axis counts as settled.
        animatable.animateTo(
            Offset(0L),
            spring(
                stiffness = durationMillis,
                visibilityThreshold = Offset(CanvasUtils2.packFloats(0.5f, 0.5f))
            )
        )

        _timeline.value = null
    }

}
