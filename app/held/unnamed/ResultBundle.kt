/*
 * Carries a count and items, plus an optional source or a key to build one.
 */
package unnamed

class ResultBundle(
    val count: Int,
    items: ArrayList<q68>,
    val source: k51?,
    val key: j81?,
) {
    val items: List<q68> = items

    fun bufferedSource(): k51? {
        // An existing source wins; otherwise a key builds a new m41, and null results when both
        // are null.
        val source = source ?: key?.let { m41().apply { s0(it) } }
        return source
    }
}
