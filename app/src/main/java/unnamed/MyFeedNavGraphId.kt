/*
 * Exposes the navigation resource id of the my-feed graph.
 */
package unnamed

import com.nornera.mobile.android.navigation.R

object MyFeedNavGraphId {
    val MY_FEED_NAV_GRAPH_ID = R.id.my_feed_nav_graph
}
