package unnamed

import androidx.compose.animation.core.FloatAnimationSpec

/**
 * Provides the element for a given index.
 */
internal interface ItemProvider {
    /**
     * Operator form allows provider[i] indexing to return a FloatAnimationSpec.
     */
    operator fun get(index: Int): FloatAnimationSpec
}
