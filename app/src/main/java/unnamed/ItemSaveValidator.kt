/*
 * Casts the first argument to Filter and fetches items with it. Fails with
 * IllegalArgumentException on any non-null item the filter rejects; otherwise returns a copied
 * list, or null when there are no items.
 */
package unnamed

class ItemSaveValidator(
    val itemsFunction: (Filter<Any>, Any?) -> List<Any?>
) : (Any?, Any?) -> Any? {
    override fun invoke(filter: Any?, item: Any?): Any? {
        val scope = filter as Filter<Any>
        val items = itemsFunction(scope, item)
        for (i in 0 until items.size) {
            items[i]?.takeIf { value -> !scope.matches(value) }?.also {
                require(false) { "item can't be saved" }
            }
        }

        return if (items.isNotEmpty()) {
            ArrayList(items)
        } else null
    }
}
