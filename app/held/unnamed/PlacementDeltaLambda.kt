/*
 * Per-frame block for PlacementDeltaAnimation's animateTo: each frame it passes the animatable's
 * value minus the fixed offset to r, then invokes c.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimation
import kotlin.Unit

class PlacementDeltaLambda(private val animation: LazyLayoutItemAnimation, private val offset: Long) :
    Function1<Animatable<PackedIntPair, AnimationVector2D>, Unit> {
    override fun invoke(animatable: Animatable<PackedIntPair, AnimationVector2D>) {
        animation.r(animatable.value - PackedIntPair(offset))
        animation.c.invoke()
    }
}
