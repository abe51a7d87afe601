/*
 * Holds shared layout defaults: a fill weight of 1, a zero-sized MeasuredLazyListItem, and a
 * composable that remembers a PagerState across saved-state restoration.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.MeasureResult
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope

const val defaultWeight: Float = 1f


/**
 * Every size, index and offset here is zero, and its measure result places nothing, so it
 * describes an item with no content.
 */
internal val defaultState: MeasuredLazyListItem = MeasuredLazyListItem(
    null,
    0,
    false,
    0f,
    object : MeasureResult {
        override val alignmentLines: Map<AlignmentLine, Int> = emptyMap()

        override val height: Int
            get() = 0

        override val width: Int
            get() = 0

        override fun placeChildren() {}
    },
    0f,
    false,
    CoroutineScope(EmptyCoroutineContext),
    createDefaultDensity(),
    Constraints(),
    DefinitionOptions,
    0,
    0,
    0,
    false,
    Orientation.Vertical,
    0,
    0,
)

@Composable
public fun rememberCounter(i: Int = 0): PagerState {
    // The Saver restores a previously saved state, so i is used only when nothing has been saved
    // yet.
    return rememberSaveable(saver = PagerState.Saver) {
        PagerState(i, 0)
    }
}
