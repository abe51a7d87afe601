/*
 * Predicate matching pairs whose first element equals expected; a null first element never
 * matches.
 */
package unnamed

internal class PairFirstMatcher(private val expected: String) : Function1<Pair<*, *>, Boolean> {
    override operator fun invoke(o: Pair<*, *>): Boolean {
        return o.first == expected
    }
}
