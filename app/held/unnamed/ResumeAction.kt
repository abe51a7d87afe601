/*
 * Callback that collapses the adapter's ad, redraws its first item, then fires onCloseAd.
 */
package unnamed

internal class ResumeAction(host: ConversationAdapter) : Function0<Unit> {
    val actions = host
    override fun invoke(): Unit {
        actions.isAdExpanded = false
        actions.notifyItemRangeChanged(0, 1)
        actions.onCloseAd.invoke()
    }
}
