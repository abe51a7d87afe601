package unnamed

import com.nornera.mobile.android.navigation.R

/**
 * Exposes the navigation module's profileFragment resource id as a static field for Java callers.
 */
object NavigationIds2 {
    @JvmField
    val PROFILE_FRAGMENT_ID = R.id.profileFragment
}
