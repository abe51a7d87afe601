/*
 * Modifier transform run during composition: it passes the transition's current state, enter, exit
 * and label to animation.l.c and returns p1.m applied to that result.
 */
package unnamed

import androidx.compose.runtime.Composer
class AnimatedTransitionModifier(val transition: TransitionScope, val enter: androidx.compose.animation.m, val exit: androidx.compose.animation.n, val label: String): TriFunction<androidx.compose.ui.e, Composer, Int, androidx.compose.ui.e> {
    override fun apply(
        p1: androidx.compose.ui.e,
        p2: Composer,
        p3: Int
    ): androidx.compose.ui.e {
        // endGroup must follow before returning so Composer start and end calls stay balanced.
        p2.startGroup(1840112047)
        val result = p1.m(androidx.compose.animation.l.c(transition.currentTransition(), enter, exit, label, p2, 0))
        p2.endGroup()
        return result
    }
}
