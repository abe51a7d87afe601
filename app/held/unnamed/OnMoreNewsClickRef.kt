/*
 * Wraps a NewsSection as a no-argument function that calls onMoreNewsClick each time it is
 * invoked.
 */
package unnamed

class OnMoreNewsClickRef(
    private val receiver: NewsSection,
) : (() -> Unit) {

    override fun invoke() {
        receiver.onMoreNewsClick()
    }
}
