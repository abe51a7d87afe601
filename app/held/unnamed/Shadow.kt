package unnamed

/**
 * Default blur radius is zero; all fields are immutable vals.
 */
data class Shadow(
    val color: vn1 = j71.d(4278190080L),
    val offset: sjb = sjb(0L),
    val blurRadius: Float = 0.0f,
) {
    companion object {
        /** Shadow with the default values. */
        val d = Shadow()
    }
}
