package unnamed

/**
 * Float pairwise listener.
 */
fun interface FloatPairListener {
    /**
     * A fun interface, so a lambda taking width and height can implement it.
     */
    fun onSizeChanged(width: Float, height: Float)
}
