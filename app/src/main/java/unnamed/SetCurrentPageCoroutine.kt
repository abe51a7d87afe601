/*
 * Finishes a page switch by clearing the page's cache, resetting the filter on the comments tab
 * and ending refresh.
 */
package unnamed

internal suspend fun CommentingScreenState.setCurrentPageCoroutine(page: Int) {
    this.commentRepository.clearCache(page)
    if (this.isCommentsTab()) {
        this.setFilterText("")
    }
    this.isRefreshing.value = false
}
