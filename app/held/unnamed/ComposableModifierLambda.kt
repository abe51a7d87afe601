/*
 * Re-invokes ComposableLayouts.Divider with the stored modifier and index, after setting the
 * lowest bit of changed, so 0 becomes 1.
 */
package unnamed

import androidx.compose.ui.Modifier

class ComposableModifierLambda(
    val modifier: Modifier,
    val changed: Int,
    val index: Int
) : LambdaImpl(2), Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        ComposableLayouts.Divider(
            ComposeUtils.updateChangedFlags(changed or 1),
            index,
            p1,
            modifier)
        }
    }
