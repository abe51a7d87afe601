/*
 * Exposes the navigation resource id of the consent landing fragment.
 */
package unnamed

import com.nornera.mobile.android.navigation.R

object ConsentIds {
    // Fragment
    val consentLandingFragmentId = R.id.consentLandingFragment
}
