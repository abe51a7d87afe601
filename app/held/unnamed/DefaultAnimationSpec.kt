/*
 * Supplies a spring animation spec as a transition spec, creating it inside a replaceable Compose
 * group.
 */
package unnamed

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

internal object DefaultAnimationSpec : Lambda<Any?>(3), TransitionSpecProvider {
    override fun provide(
        segment: Any?,
        composer: Any?,
        changed: Any?,
    ): Any? {
        val currentComposer = composer as Composer
        // Start and end group calls must stay paired, or the composer's group structure goes out
        // of balance.
        currentComposer.startReplaceableGroup(-439090190)
        val spec = AnimationSpecs.spring(0f, null, 7)
        currentComposer.endReplaceableGroup()
        return spec
    }
}
