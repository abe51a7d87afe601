package unnamed

internal class SwipeRefreshReset(
    private val binding: SwipeRefreshBinding,
) : (Unit) -> Unit {
    override fun invoke(p: Unit) {
        // Ignores its argument and only stops the refresh indicator.
        binding.swipeRefreshLayout.isRefreshing = false
    }
}
