/*
 * Declares one factory that builds a ClipShape from a timestamp, layout direction and density.
 */
package unnamed

import androidx.compose.ui.unit.LayoutDirection

internal interface SessionProvider {

    fun createRequest(
        timestamp: Long,
        target: LayoutDirection,
        density: Density,
    ): ClipShape
}
