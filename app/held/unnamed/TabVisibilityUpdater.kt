package unnamed

import android.view.View

class TabVisibilityUpdater(
    private val bindings: AdsViewHolder,
    private val host: AdsFragment,
) : (Tab) -> Unit {
    override fun invoke(tab: Tab) {
        // Only FOOTBALL hides panels. CRICKET and OTHERS each show their own panel and leave the
        // other panel as it was.
        when (tab) {
            Tab.FOOTBALL -> {
                bindings.cricketPanel.root.visibility = View.GONE
                bindings.othersPanel.root.visibility = View.GONE
            }

            Tab.CRICKET -> {
                bindings.cricketPanel.root.visibility = View.VISIBLE
            }

            Tab.OTHERS -> {
                bindings.othersPanel.root.visibility = View.VISIBLE
            }
        }
    }
}
