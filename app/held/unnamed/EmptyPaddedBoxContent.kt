/*
 * A composable body that, unless skipped, emits a SpacerBox. The box's modifier is scoped to
 * nodeOps and painted with the current color scheme's background over Shapes.rectangle.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.annotation.Keep

object EmptyPaddedBoxContent : TriFunction<NodeOps, Composer, Int, Unit> {


    override fun invoke(
        nodeOps: NodeOps,
        composer: Composer,
        i: Int,
    ) {
        var dirty = i
        // When bits 14 carry no state for nodeOps, the composer decides it: 4 if nodeOps changed,
        // 2 if not.
        if (i and 14 == 0) {
            dirty = i or (if (composer.changed(nodeOps)) 4 else 2)
        }
        // Skips only when the composer is skipping and the masked bits equal 18. For example, i =
        // 16 with nodeOps unchanged gives dirty 18, which skips.
        if (dirty and 91 != 18 || !composer.skipping) {
            val modifier = ScopeModifiers.scoped(Modifier, nodeOps)
            composer.startReplaceGroup(1225318091)
            val colorScheme = composer.consume(LocalColorScheme) as ColorScheme
            composer.endReplaceGroup()
            SpacerBox(androidx.compose.foundation.layout.i.e(androidx.compose.foundation.layout.i.d(
                androidx.compose.foundation.a.b(modifier, colorScheme.backgroundColor(), Shapes.rectangle),
                1.0f), 4f), composer)
        } else {
            composer.skipToGroupEnd()
        }
    }

}
