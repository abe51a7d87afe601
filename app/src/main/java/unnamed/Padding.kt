package unnamed

/**
 * Padding values for the top, start, end and bottom edges.
 */
interface Padding {
    val topPadding: Float
    /**
     * Start and end depend on the target, unlike the fixed top and bottom.
     */
    fun getStartPadding(target: AnimationTarget): Float
    fun getEndPadding(target: AnimationTarget): Float
    val bottomPadding: Float
}
