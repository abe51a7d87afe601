/*
 * Holds layout defaults: a 56 height, a zero-sized horizontal ItemLayoutInfo and a unit density.
 * Also holds a line-offset calculation and a composable that remembers a PageState.
 */
package unnamed

import androidx.compose.runtime.Composable
import kotlin.coroutines.EmptyCoroutineContext

const val DefaultHeight = 56f
val DefaultConfig =
    ItemLayoutInfo(
        emptyList(),
        0, 0, 0,
        Orientation.Horizontal,
        0, 0, 0,
        Position.StartPosition.START,
        object : MeasurableBox {
            override val width: Int get() = 0
            override val height: Int get() = 0
            override val counts = DispatcherProvider.createMap()
            override fun invalidate() {}
        },
        createCoroutineScope(EmptyCoroutineContext)
    )

val DefaultDensity = object : Density {
    override fun getDensity() = 1.0f
    override fun getFontScale() = 1.0f
}

fun computeLineOffset(
    textLayout: TextLayoutInfo,
    i: Int
): Long {
    val spacing = textLayout.itemSpacing
    val total = i.toLong() * (textLayout.itemSize + spacing) + textLayout.leadingPadding +
            textLayout.trailingPadding
    // viewportSize packs two ints. The upper 32 bits are used for horizontal layouts and the lower
    // 32 bits for vertical ones.
    val viewport = if (textLayout.orientation == Orientation.Horizontal) {
        (textLayout.viewportSize shr 32).toInt()
    } else {
        (textLayout.viewportSize and 0xffffffffL).toInt()
    }
    val position = textLayout.position
    // Evaluated for the snap position; the result is not used
    textLayout.itemSize
    textLayout.leadingPadding
    textLayout.trailingPadding
    position.position()
    // The subtracted term reduces to viewport, so the result is max(total - viewport, 0). For
    // example, i=3, item 100, spacing 10, paddings 20 and 20 give 370, and a viewport of 300
    // leaves 70.
    return (total - (viewport - 0.coerceIn(0, viewport))).coerceAtLeast(0L)
}

@Composable
fun rememberDelayedState(initialDelayInMilis: Int = 0, block: () -> Unit): PageState {
    val delayedState = rememberSaved(saver = PageState.Saver) {
        PageState(initialDelayInMilis, 0f, block)
    }
    // The saved state is created only once, but the block is reassigned on every recomposition so
    // the latest lambda runs.
    delayedState.blockState.value = block
    return delayedState
}
