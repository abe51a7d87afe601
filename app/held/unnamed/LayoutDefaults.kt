/*
 * Shared Compose layout values.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues

/**
 * Default layout constants.
 */
object LayoutDefaults {
    /**
     * Only start and end are set, so top and bottom keep PaddingValues' zero defaults.
     */
    val defaultPadding = PaddingValues(
        start = LayoutDimensions.horizontalPadding,
        end = LayoutDimensions.horizontalPadding
    )
    
    /**
     * Default spacing value.
     */
    val defaultSpacing: Float = 4f
}
