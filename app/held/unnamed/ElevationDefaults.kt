/*
 * Provides a 16f default dimension and the current on-surface color at 0.32 alpha.
 */
package unnamed

import androidx.compose.runtime.Composable

val DefaultDimension: Float = 16f

@Composable
fun getSurfaceColor(): Long {
        return ContentColorKey.current.getOnSurface().withAlpha(0.32f)
    }
