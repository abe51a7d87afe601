/*
 * Contract for a float animation: interpolate maps a Float, createAnimation builds a tween, and
 * samples may return null. @Keep protects it from shrinking.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.TweenSpec
import androidx.annotation.Keep

@Keep
interface FloatAnimationSource {
    fun interpolate(t: Float): Float
    fun createAnimation(duration: Long, endValue: Float): TweenSpec<Float>

    fun samples(): AnimationSpec<Float>?

    object Defaults
}
