/*
 * Advances the pager one step and wraps back to index zero after the last item.
 */
package unnamed

internal class IndexAdvancer(private val pager: Pager, private val items: Array<Any?>) : () -> Unit {
    override fun invoke() {
        pager.moveTo((pager.currentIndex + 1) % items.size)
    }
}
