/*
 * Holds the optional_nav_graph resource id from the navigation R class.
 */
package unnamed

import com.nornera.mobile.android.navigation.R

object NavGraphIds {
    val OPTIONAL_NAV_GRAPH_ID = R.id.optional_nav_graph
}
