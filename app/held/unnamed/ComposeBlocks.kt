/*
 * Composable that lays out a block's content in a lazy grid: it derives column slots from the
 * block, horizontal arrangement and padding, keeps them across recompositions with remember, and
 * hands them to LazyGrid with the scroll, fling and arrangement settings. The vertical arrangement
 * defaults to Top, or to Bottom when useSafeArea is true.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
fun renderBlock(
    block: Block,
    modifier: Modifier = Modifier,
    state: GridState = rememberGridState(),
    internalPadding: PaddingValues = PaddingValuesImpl(0f, 0f, 0f, 0f),
    useSafeArea: Boolean = false,
    verticalArrangement: Arrangement.Vertical = if (!useSafeArea) Arrangement.Top else Arrangement.Bottom,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    flingBehavior: FlingBehavior = rememberDecayAnimationSpec().let { decay ->
        remember(decay) { DefaultFlingBehavior(decay) }
    },
    userScrollEnabled: Boolean = true,
    content: GridScope.() -> Unit
) {
    // slot sizes are recomputed only when the columns, arrangement or padding change
    val slots: GridSlots = remember(block, horizontalArrangement, internalPadding) {
        CachedGridSlots(ColumnSlotsCalculator(internalPadding, block, horizontalArrangement))
    }

    // The arguments are positional, so their order must match LazyGrid's parameter list.
    LazyGrid(
        modifier,
        state,
        slots,
        internalPadding,
        useSafeArea,
        true,
        flingBehavior,
        userScrollEnabled,
        verticalArrangement,
        horizontalArrangement,
        content
    )
}
