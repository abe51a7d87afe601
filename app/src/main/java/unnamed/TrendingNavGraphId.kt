/*
 * Holds the trending_nav_graph resource id read from the imported R.
 */
package unnamed

import com.nornera.mobile.android.navigation.R

object TrendingNavGraphId {
    val TRENDING_NAV_GRAPH_ID = R.id.trending_nav_graph
}
