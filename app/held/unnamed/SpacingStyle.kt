package unnamed

interface SpacingStyle {
    /**
     * Offset and size are each packed into one Long, as getDefaultSize packs two 48f floats.
     */
    fun getPackedOffset(): Long

    fun getPackedSize(): Long

    /**
     * @return Default is `2`.
     */
    fun getStrokeWidth(): Float = 2f

    /**
     * @return Default is `Float.MAX_VALUE`.
     */
    fun getMaxHeight(): Float = Float.MAX_VALUE

    /**
     * @return Packed default size. Default is `48x48`.
     */
    fun getDefaultSize(): Long = (48f).packFloats((48f))

    /**
     * @return Default is `16`.
     */
    fun getCornerRadius(): Float = 16f

    fun getAlpha(): Float

    fun invalidate()
}
