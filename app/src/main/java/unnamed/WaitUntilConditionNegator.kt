/*
 * Wraps a suspending predicate and returns the negation of its result for each value.
 */
package unnamed

class WaitUntilConditionNegator(private val predicate: suspend (Any?) -> Boolean) :
    suspend (Any?) -> Boolean {
    override suspend fun invoke(p1: Any?): Boolean {
        return !predicate(p1)
    }
}
