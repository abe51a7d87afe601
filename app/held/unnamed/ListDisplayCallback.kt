package unnamed

private class ListDisplayCallback(
    private val owner: CommentThreadFragment,
    private val binding: CommentsThreadFragmentBinding,
) : (List<CommentThreadItem?>) -> Unit {
    override fun invoke(items: List<CommentThreadItem?>) {
        owner.adapter?.submitList(items, false)
        // An empty list leaves the switcher on whichever child it already shows.
        if (items.isNotEmpty()) {
            binding.viewSwitcher.displayedChild = 0
        }
    }
}
