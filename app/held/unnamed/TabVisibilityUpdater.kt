package unnamed

import android.view.View

class TabVisibilityUpdater(
    private val bindings: AdsViewHolder,
    private val host: AdsFragment,
) : (Tab) -> Unit {
    override fun invoke(tab: Tab) {
        // FOOTBALL hides both panels. CRICKET and OTHERS each show their own panel and hide the
        // other one.
        when (tab) {
            Tab.FOOTBALL -> {
                bindings.cricketPanel.root.visibility = View.GONE
                bindings.othersPanel.root.visibility = View.GONE
            }

            Tab.CRICKET -> {
                bindings.cricketPanel.root.visibility = View.VISIBLE
                bindings.othersPanel.root.visibility = View.GONE
            }

            Tab.OTHERS -> {
                bindings.othersPanel.root.visibility = View.VISIBLE
                bindings.cricketPanel.root.visibility = View.GONE
            }
        }
    }
}
