/*
 * Suspend-state holder for the repository's replaceFollowedItems. invokeSuspend stores the resumed
 * result, sets the sign bit of label, and re-enters replaceFollowedItems with a null argument and
 * this continuation.
 */
package unnamed

internal class ReplaceFollowedItemsContinuation(
    private val repository: MyFeedFollowingOrderDatabaseRepository,
    completion: Continuation<in ReplaceFollowedItemsContinuation>
) : ContinuationImpl(completion) {
    var repositoryRef: MyFeedFollowingOrderDatabaseRepository? = null
    var followedItems: List<*>? = null

    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(p1: Any): Any? {
        result = p1
        label = label or Int.MIN_VALUE
        return repository.replaceFollowedItems(null, this)
    }
}
