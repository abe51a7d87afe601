/*
 * Maps each Compose vector converter to a float factor: the integer-based converters to 1, float
 * to 0.01, the Dp converters to 0.1, and rect, offset and size to 0.5.
 */
package unnamed

object FontScales {

    @JvmField
    val fontScales: Map<VectorConverter<*, *>, Float> = mapOf(
        VectorConverters.IntConverter to 1f,
        VectorConverters.IntOffsetConverter to 1f,
        VectorConverters.IntSizeConverter to 1f,
        VectorConverters.FloatConverter to 0.01f,
        VectorConverters.RectConverter to 0.5f,
        VectorConverters.OffsetConverter to 0.5f,
        VectorConverters.DpOffsetConverter to 0.1f,
        VectorConverters.DpConverter to 0.1f,
        VectorConverters.SizeConverter to 0.5f
    )
}
