/*
 * Builds a DensityWithConverter from the context's display density and current font scale.
 */
package unnamed

import android.content.Context

object DensityFactory {

    fun createDensity(context: Context): DensityWithConverter {
        val fontScale = context.resources.configuration.fontScale
        val floatConverter = FloatConverterFactory.create(fontScale)
        // When FloatConverterFactory returns null for this font scale, a LinearFontScaleConverter
        // for the same scale is used instead.
        val fontScaleConverter = floatConverter ?: LinearFontScaleConverter(fontScale)
        return DensityWithConverter(
            context.resources.displayMetrics.density,
            fontScale,
            fontScaleConverter,
        )
    }
}
