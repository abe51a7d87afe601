/*
 * Builds the list of item indices to keep. It first adds the keyed items whose resolved index
 * falls outside the range, then adds every index in the range.
 */
package unnamed

fun findIndices(
    provider: LazyItemProvider,
    keyedList: KeyedList,
    indexRange: IndexRange
): List<Int> {
    if (!indexRange.intervals.isNotEmpty() && keyedList.items.isEmpty()) return emptyList()
    val list = mutableListOf<Int>()
    val range = if (indexRange.intervals.isNotEmpty()) {
        // The end is clipped to the last item: for example, start 2, end 10 and 6 items give 2..5.
        IntRange(indexRange.start(), minOf(indexRange.end(), provider.itemCount - 1))
    } else {
        IntRange.EMPTY
    }
    for (it in keyedList) {
        val key = it.key
        val index = ComposeRunner.findIndexByKey(it.index, provider, key)
        if ((index < range.first || index > range.last) &&
            index in 0 until provider.itemCount
        ) {
            list.add(index)
        }
    }
    for (index in range) {
        list.add(index)
    }
    return list
}
