/*
 * Adds each received string to the set, where repeated strings are kept only once.
 */
package unnamed

class StringSetCollector(set: LinkedHashSet<String>) : (String) -> Unit {
    val set: MutableSet<String> = set

    override fun invoke(value: String) {
        set.add(value)
    }
}
