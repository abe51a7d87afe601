/*
 * Exposes the matches navigation graph resource id as a static Java field.
 */
package unnamed

import com.nornera.mobile.android.navigation.R

object NavGraphIds3 {
    @JvmField
    val matchesNavGraphId: Int = R.id.matches_nav_graph
}
