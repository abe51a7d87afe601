/*
 * Removes items from each update list in place so that no key, as computed by hashProvider,
 * appears more than seven times. It also treats two items as equal when their keys match.
 */
package unnamed

class DiffCallbackLimiter(
    val hashProvider: KeyProvider
) : ItemUpdateFilter {
    val seenCounts = mutableMapOf<Any?, Int>()

    override fun onUpdate(update: ItemUpdateFilter.Update) {
        seenCounts.clear()

        val iterator = update.items.iterator()

        // Keeps at most seven items per key.
        while (iterator.hasNext()) {
            val item = iterator.next()
            val key = hashProvider.keyOf(item)
            val count = seenCounts[key] ?: 0
            // For example, the eighth item with a given key is removed, and its count stays at 7.
            if (count == 7) {
                iterator.remove()
            } else {
                seenCounts[key] = count + 1
            }
        }
    }

    override fun areEqual(a: Any?, b: Any?): Boolean {
        return hashProvider.keyOf(a) == hashProvider.keyOf(b)
    }
}
