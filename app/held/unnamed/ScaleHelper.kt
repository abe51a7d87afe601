package unnamed

import com.google.android.gms.internal.measurement.zzmz
import kotlin.math.max
import kotlin.math.min

object ScaleHelper : ValueProvider2 {
    /**
     * Returns the ratio between the view and image sizes: the larger of the width and height
     * ratios for [ScaledLive.CENTER_CROP], the smaller one for [ScaledLive.CENTER_INSIDE].
     */
    @JvmStatic
    fun computeScale(
        imageWidth: Int,
        imageHeight: Int,
        viewWidth: Int,
        viewHeight: Int,
        strategy: ScaledLive,
    ): Double {
        // For example, a 200x100 image in a 100x100 view gives scaleX 0.5 and scaleY 1.0, so
        // CENTER_INSIDE returns 0.5 and CENTER_CROP returns 1.0.
        val scaleX = viewWidth.toDouble() / imageWidth.toDouble()
        // A zero image dimension gives Infinity, since this is Double division.
        val scaleY = viewHeight.toDouble() / imageHeight.toDouble()
        val scale =
            when (strategy) {
                ScaledLive.CENTER_INSIDE -> min(scaleX, scaleY)
                ScaledLive.CENTER_CROP -> max(scaleX, scaleY)
            }
        return scale
    }

    /**
     * Returns the serializer registered for the runtime class of [value], or throws when the
     * subtype is not registered.
     */
    @JvmStatic
    fun findPolymorphicSerializer(
        serializer: PolymorphicSerializerBase,
        encoder: ValueEncoder,
        value: Any,
    ): EncodedValue =
        serializer.findSerializerOrNull(encoder, value)
            ?: SerializerErrors.throwSubtypeNotRegistered(value::class, serializer.baseClass())

    override fun zza(): Any = zzmz.zzaf().toInt()
}
