/*
 * Gives the navigation resource id of the developer options fragment destination.
 */
package unnamed

import com.nornera.mobile.android.navigation.R

object DeveloperOptionsNavIds {
    val developerOptionsFragment: Int
        get() = R.id.developerOptionsFragment
}
