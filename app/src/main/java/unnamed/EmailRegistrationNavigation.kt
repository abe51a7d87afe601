/*
 * Exposes the email registration fragment's resource id for navigation.
 */
package unnamed

import com.nornera.mobile.android.navigation.R

object EmailRegistrationNavigation {
    val emailRegistrationFragmentId = R.id.emailRegistrationFragment
}
