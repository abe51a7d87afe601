/*
 * Builds a lazy item provider from the current content and the scroll position's nearest range,
 * reading both again on every call.
 */
package unnamed

internal class LazyBindingInvoker(
    private val context: CommentState,
    private val lazyValue: ValueProvider5<LazyListContent>
) : () -> LazyItemProvider {
    override fun invoke(): LazyItemProvider {
        val content = lazyValue.value
        val itemProvider =
            LazyItemKeys(context.scrollPosition.nearestRange.value as IntRange, content)
        return LazyItemProvider(context, content, itemProvider)
    }
}
