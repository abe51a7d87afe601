/*
 * Returns the currently selected sort order; loadComments calls this on the state dispatcher.
 */
package unnamed

internal suspend fun CommentingScreenState.sortOrderLoader(): SortOrder {
    return this.sortOrder.value
}
