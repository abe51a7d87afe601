/*
 * Groups the Compose TwoWayConverter values that let float-vector animations drive floats, ints,
 * dp, sizes, offsets and rects, each pairing a forward mapper with its reverse mapper from this
 * package.
 */
package unnamed

import androidx.compose.animation.core.TwoWayConverter

/**
 * Each converter pairs a to-vector mapper with its inverse. Int-based round trips round or
 * truncate fractional values.
 */
internal object VectorConverters {
    val FloatConverter = TwoWayConverter(FloatToVectorMapper, VectorToFloatMapper)
    /**
     * Truncates on the way back, so an animated 2.9f yields 2, not 3.
     */
    val IntConverter = TwoWayConverter(
        IntToVectorMapper,
        VectorToIntMapper
    )
    val DpConverter = TwoWayConverter(DpToVectorMapper, VectorToDpMapper)
    val SizeConverter = TwoWayConverter(
        SizeToVectorMapper,
        VectorToSizeMapper
    )
    val OffsetConverter = TwoWayConverter(
        OffsetToVectorMapper,
        VectorToOffsetMapper
    )
    val DpOffsetConverter = TwoWayConverter(
        DpOffsetToVectorMapper,
        VectorToDpOffsetMapper
    )
    /**
     * Rounds on the way back, so 2.5f gives 3, unlike IntConverter.
     */
    val IntSizeConverter = TwoWayConverter(
        IntSizeToVectorMapper,
        VectorToIntSizeMapper
    )
    val IntOffsetConverter = TwoWayConverter(
        IntOffsetToVectorMapper,
        VectorToIntOffsetMapper
    )
    val RectConverter = TwoWayConverter(
        RectToVectorMapper,
        VectorToRectMapper
    )
}
