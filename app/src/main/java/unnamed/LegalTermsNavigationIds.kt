/*
 * Exposes the navigation resource id of the legal terms fragment.
 */
package unnamed

import com.nornera.mobile.android.navigation.R

object LegalTermsNavigationIds {

    val legalTermsFragmentId = R.id.legalTermsAndConditionsFragment
}
