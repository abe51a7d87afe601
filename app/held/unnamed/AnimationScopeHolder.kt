/*
 * Holds a TransitionData and returns that same instance from the a() override.
 */
package unnamed

import androidx.compose.animation.m

class AnimationScopeHolder(val scope: TransitionData) : m() {
    override fun a(): TransitionData = scope
}
