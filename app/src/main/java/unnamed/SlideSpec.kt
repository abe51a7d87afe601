/*
 * Data class pairing a slide offset function with an animation spec; toString labels it Slide.
 */
package unnamed

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.unit.IntOffset

internal data class SlideSpec(
    val slideOffset: SlideScope.() -> IntOffset,
    val animationSpec: FiniteAnimationSpec<IntOffset>
) {
    override fun toString(): String = "Slide(slideOffset=$slideOffset, animationSpec=$animationSpec)"
}
