/*
 * Holds one shared ComposableLambda2 around EmptyContentLambda, which skips to its group end when
 * the composer is skipping and the masked flags equal 16, and otherwise calls Trace.placeholder.
 */
package unnamed

import androidx.compose.runtime.Composer

object ComposableHolder2 {
    val defaultComposable = ComposableLambda2(-1657128792, EmptyContentLambda.instance, false)

    class EmptyContentLambda : TriFunction<ModifierDecorator, Composer, Int, Unit> {
        override fun apply(p0: ModifierDecorator, p1: Composer, p2: Int) {
            if ((p2 and 0x51) == 16 && p1.skipping) {
                p1.skipToGroupEnd()
            } else {
                Trace.placeholder(0, 1, p1, null)
            }
        }

        companion object {
            val instance = EmptyContentLambda()
        }
    }
}
