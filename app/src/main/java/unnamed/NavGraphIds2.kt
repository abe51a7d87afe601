/*
 * Exposes the competitions navigation graph's resource id as an Int.
 */
package unnamed

import com.nornera.mobile.android.navigation.R

object NavGraphIds2 {
    val COMPETITIONS_NAV_GRAPH: Int = R.id.competitions_nav_graph
}
