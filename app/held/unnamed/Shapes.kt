/*
 * Exposes one rectangle shape whose request clips to a rect from 0 to the given size, ignoring
 * layout direction and density.
 */
package unnamed

import androidx.compose.ui.unit.LayoutDirection

/**
 * An ui Shapes collection class
 */
object Shapes {
    /**
     * A rectangular shape
     */
    val rectangle: SessionProvider = RectangleShape

    object RectangleShape : SessionProvider {
        override fun createRequest(size: Long, direction: LayoutDirection, density: DensityConverter):
                ClipShape = RectClip(
            createRect(0L, size)
        )

        override fun toString(): String = "RectangleShape"
    }
}
