/*
 * Tracks a window of indices around the page that holds index and exposes it as observable Compose
 * state. The page start is index rounded down to a multiple of pageSize, so pageSize must be
 * nonzero. The window reaches padding past each end and is clamped at zero below.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf

class PageWindowState(
    index: Int,
    private val pageSize: Int,
    private val padding: Int,
) : ValueProvider5<IntRange> {

    private val rangeState = mutableStateOf((index / pageSize * pageSize).let {
        maxOf(it - padding, 0) until it + pageSize + padding
    })
    var index: Int = index
        set(value) {
            if (value != field) {
                field = value
                // For example, index 25 with pageSize 10 and padding 3 gives first 20 and range 17
                // until 33, that is 17..32.
                val first = value / pageSize * pageSize
                range = maxOf(first - padding, 0) until first + pageSize + padding
            }
        }

    var range: IntRange
        get() = rangeState.value
        set(value) {
            rangeState.value = value
        }

    override val value: IntRange
        get() = rangeState.value
}
