package unnamed

import androidx.compose.animation.core.FiniteAnimationSpec as ObservableStore
import androidx.compose.ui.unit.IntOffset as PackedIntPair

/**
 * Pairs an offset function run in SlideScope with its animation spec.
 */
internal data class SlideSpec(
    val slideOffset: SlideScope.() -> PackedIntPair,
    val animationSpec: ObservableStore<PackedIntPair>
) {
    override fun toString(): String = "Slide(slideOffset=$slideOffset, animationSpec=$animationSpec)"
}
