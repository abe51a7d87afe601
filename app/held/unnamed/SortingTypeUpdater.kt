/*
 * Stores the chosen sort order, then reloads comments with true.
 */
package unnamed

class SortingTypeUpdater(
    private val state: CommentingScreenState
) : (SortingType) -> Unit {
    override fun invoke(it: SortingType) {
        state.sortOrder.value = it
        state.loadComments(true)
    }
}
