/*
 * Keeps a first and last index as Compose int states, so readers recompose when setIndexRange
 * changes them. A PageWindowState is kept on the first index.
 */
package unnamed

import androidx.compose.runtime.mutableIntStateOf

class IndexRangeState(
    firstIndex: Int,
    lastIndex: Int
) {
    var pendingValue: Any? = null
    var hasChanged: Boolean = false
    private val _firstIndex = mutableIntStateOf(firstIndex)
    private val _lastIndex = mutableIntStateOf(lastIndex)
    /**
     * Starts on firstIndex, and setIndexRange moves it together with _firstIndex.
     */
    private val scrollAnimator = PageWindowState(
        initialPage = firstIndex,
        scrollAnimationFallbackDistance = 90,
        scrollAnimationDurationMillis = 200
    )

    fun setIndexRange(firstIndex: Int, lastIndex: Int) {
        // A negative firstIndex throws IllegalArgumentException before any state is written, so
        // the old range stays intact.
        require(firstIndex >= 0) { "Index should be non-negative ($firstIndex)" }
        _firstIndex.intValue = firstIndex
        scrollAnimator.setIndex(firstIndex)
        _lastIndex.intValue = lastIndex
    }
}
