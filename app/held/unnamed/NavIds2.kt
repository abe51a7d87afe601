/*
 * Exposes the consent subcategory fragment's generated resource id as a constant.
 */
package unnamed

import com.nornera.mobile.android.navigation.R

object NavIds {
    val CONSENT_SUBCATEGORY_FRAGMENT_ID: Int = R.id.consentSubcategoryFragment
}
