/*
 * Holds the navigation resource id of the new team fragment.
 */
package unnamed

import com.nornera.mobile.android.navigation.R

internal object NewTeamFragmentId {
    val newTeamFragmentId = R.id.newTeamFragment
}
