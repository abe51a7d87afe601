/*
 * Turns off the thread's swipe-refresh spinner, ignoring whatever value it receives.
 */
package unnamed

internal class SwipeRefreshReset(
    private val binding: CommentThreadBinding,
) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        binding.srThread.isRefreshing = false
    }
}
