/*
 * Resolves the brand color as an ARGB int. When the cached config is a success, its init
 * brandColor string is parsed. An error result, or a string that fails to parse, falls back to the
 * core brand color resource, so callers always get a color value.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import landaZo.core.R
import landaZo.core.data.remote.model.responses.LandaZoResponse

internal class BrandColorResolver(
    private val configRepository:ConfigRepository,
    private val context: Context,
) {
    fun resolveBrandColor() = when (val cachedConfig = configRepository.getCachedConfig()) {
        is LandaZoResponse.Success -> {
            val brandColorString = cachedConfig.data.init?.brandColor
            // A null, unknown or malformed brandColor makes parseColor throw. The raw string is
            // logged and the default is returned.
            try { Color.parseColor(brandColorString) } catch (ex:Exception) {
                CoreLogger.warn("Cannot parse color from string: $brandColorString")
                ContextCompat.getColor(context, R.color.landazo_core_brand_color)
            }
        }
        is LandaZoResponse.Error   -> ContextCompat.getColor(context, R.color.landazo_core_brand_color)
    }
}
