/*
 * Sends a title to the controller, tracks it, then stores it. The change flag is true only when an
 * earlier, different title existed.
 */
package unnamed

internal class ArchiveTitleSaver(
    private val refreshController: RefreshController,
    private val postId: String
) {
    suspend fun markAsIndex() {
        val oldUrl = (refreshController).currentTitle
        (refreshController).updateTitle(
            targetTitle = postId,
            isUrlChanging = oldUrl != null && oldUrl != postId
        )
        refreshController.titleTracker().track(postId)
        // Stored last, so currentTitle keeps the previous title during both calls above.
        refreshController.currentTitle = postId
    }
}
