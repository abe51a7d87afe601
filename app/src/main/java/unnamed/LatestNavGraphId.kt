/*
 * Exposes the latest navigation graph resource id as a constant.
 */
package unnamed

import com.nornera.mobile.android.navigation.R

public object LatestNavGraphId {

    public val LATEST_NAV_GRAPH_ID: Int = R.id.latest_nav_graph
}
