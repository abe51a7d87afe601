/*
 * Requests a refresh of a layout element, but only while it is attached.
 */
package unnamed

object ViewRefresher : (LayoutElement) -> Unit {
    override fun invoke(element: LayoutElement) {
        if (element.isAttached()) {
            LayoutElement.requestRefresh(element, false, 7)
        }
    }
}
