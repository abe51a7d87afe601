/*
 * Keeps a list's first visible index and its offset as observable int states, mirroring the index
 * into scrollPosition. updateIndexAndOffset writes all three and rejects a negative index, while
 * updateScrollOffset changes only the offset and fails on a negative value.
 */
package unnamed

class LazyScrollState constructor(
    firstIndex: Int,
    firstOffset: Int
) {

    val indexState = SdkFlagProvider.intStateOf(firstIndex)
    val scrollPosition = ParallelListItemFactory(firstIndex, 30, 100)

    val offsetState = SdkFlagProvider.intStateOf(firstOffset)

    var hasPendingScroll: Boolean = false


    var pendingTarget: Any? = null

    fun updateIndexAndOffset(i: Int, offset: Int) {
        require(i >= 0) { "Index should be non-negative ($i)" }
        indexState.setIntValue(i)
        scrollPosition.setIndex(i)
        offsetState.setIntValue(offset)
    }

    fun updateScrollOffset(offset: Int) {
        check(offset >= 0) { "scrollOffset should be non-negative ($offset)" }
        offsetState.setIntValue(offset)
    }


}
