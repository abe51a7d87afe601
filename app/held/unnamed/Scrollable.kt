package unnamed

/**
 * Both direction flags default to true. Implementers override them only to block a direction.
 */
interface Scrollable {
    /**
     * Scrolls by [pixels] and returns the resulting amount.
     */
    fun scrollBy(pixels: Float): Float

    /**
     * Whether a scroll is in progress.
     */
    fun isScrollInProgress(): Boolean

    /**
     * Whether forward scrolling is allowed. True by default.
     */
    val canScrollForward: Boolean
        get() = true

    /**
     * Whether backward scrolling is allowed. True by default.
     */
    val canScrollBackward: Boolean
        get() = true

    /**
     * Runs [block] as a scroll with the given [scrollPriority].
     */
    suspend fun scroll(
        scrollPriority: ScrollPriority,
        block: suspend (FloatTransform2) -> Unit
    )

}
