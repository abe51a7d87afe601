/*
 * Decides whether a filter passes. Key filters pass when their name is absent from keys, value
 * filters defer to the path matcher, and element filters pass when element is among their items.
 */
package unnamed

class FilterPredicate(val keys: Set<String>, val matcher: PathFilter, val values: List<Any>?, val element: String) : (FilterValue) -> Boolean {
    override fun invoke(filter: FilterValue): Boolean {
        return when (filter) {
            is KeyFilter -> filter.name !in keys
            is ValueFilter -> matcher.isPathAllowed(values!!)
            is ElementFilter -> element in filter.items
        }
    }
}
