/*
 * Shows the indicator layout for true and sets it gone (8) otherwise.
 */
package unnamed

private class VisibilityUpdater(private val owner: CommentCreationFragment) : Function1<Boolean, Unit> {
    override fun invoke(visible: Boolean) {
        (owner.binding as CommentCreationBinding).indicatorLayout.root.visibility = if (visible) 0 else 8
    }
}
