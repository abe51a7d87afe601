/*
 * Contract for decorating a Modifier with a style for a horizontal alignment, or with an elevation
 * in pixels and a visibility flag.
 */
package unnamed

import androidx.compose.ui.Modifier

interface ModifierFactory {

    fun withStyle(modifier: Modifier, alignment: AlignmentTypes.HorizontalAlignment): Modifier

    fun withElevation(modifier: Modifier, elevationPx: Float, isVisible: Boolean): Modifier
}
