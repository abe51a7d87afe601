package unnamed

import androidx.compose.animation.core.AnimationScope

/**
 * Single-method interface, so a lambda can stand in for an implementation.
 */
internal fun interface AnimationValueProvider {
    fun computeValue(
        scope: AnimationScope<Long, *>,
        current: Long,
        target: AnimationTarget,
        durationEstimationMs: Long
    ): Long
}
