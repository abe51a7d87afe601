/*
 * Exposes two navigation destination ids from the navigation module's R class.
 */
package unnamed

import com.nornera.mobile.android.navigation.R

object NavIds {
    @JvmField
    val newPlayerFragmentId = R.id.newPlayerFragment

    val CONSENT_SUBCATEGORY_FRAGMENT_ID: Int = R.id.consentSubcategoryFragment
}
