/*
 * Casts the value to a list of comment items and submits it to the owner's adapter, then shows the
 * flipper's first child when the list is not empty.
 */
package unnamed

internal class ListDisplayCallback(
    private val owner: CommentThreadFragment,
    private val binding: CommentThreadBinding,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        @Suppress("UNCHECKED_CAST") val items = value as List<CommentItem?>
        // Nothing is submitted while the adapter is null.
        owner.adapter?.submitList(items, false)
        // An empty list leaves the flipper on whatever child it shows now.
        if (items.isNotEmpty()) {
            binding.listFlipper.displayedChild = 0
        }
    }
}
