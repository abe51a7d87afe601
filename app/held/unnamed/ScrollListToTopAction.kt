/*
 * Scrolls the conversation list to the top once per request, clearing the flag first.
 */
package unnamed

import androidx.recyclerview.widget.LinearLayoutManager

internal class ScrollListToTopAction(private val host: ConversationFragment) : () -> Unit {
    override fun invoke() {
        if (host.shouldScrollToTop) {
            host.shouldScrollToTop = false
            // Exactly 30 takes the else branch; only values above 30 use the first call.
            if ((host.binding.recyclerView.layoutManager as LinearLayoutManager).N0() > 30) host.binding.recyclerView.g0(0)
            else host.binding.recyclerView.j0(0)
        }
    }
}
