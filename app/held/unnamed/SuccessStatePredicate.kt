/*
 * Matches any value that is a MatchEvent3.Success, and returns false for null or any other type.
 */
package unnamed

internal object SuccessStatePredicate : (Any?) -> Boolean {

    override fun invoke(item: Any?): Boolean {
        return item is MatchEvent3.Success
    }
}
