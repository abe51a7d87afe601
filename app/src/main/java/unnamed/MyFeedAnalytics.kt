package unnamed

import androidx.core.os.bundleOf

/** Tracks which My Feed tab is shown: its group title, the followed item's type and the tab name. */
class MyFeedAnalytics(private val analytics: Analytics? = null) {
    fun trackTab(groupTitle: String, type: String?, tabName: String?) {
        analytics?.logEvent("my_feed_tab", bundleOf("group" to groupTitle, "type" to type, "tab" to tabName))
    }
}
