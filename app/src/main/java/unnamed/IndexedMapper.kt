/*
 * Maps an index to transform(index, items[index]), looked up at call time.
 */
package unnamed

internal fun <T, R> indexedMapper(
    transform: (Int, T) -> R,
    items: List<T>,
): (Int) -> R = { index -> transform(index, items[index]) }
