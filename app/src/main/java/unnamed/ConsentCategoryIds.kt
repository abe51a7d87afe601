/*
 * Exposes the generated resource id consentCategoryFragment from the navigation module's R class.
 */
package unnamed

import com.nornera.mobile.android.navigation.R

internal object ConsentCategoryIds {
    val consentCategoryFragmentId = R.id.consentCategoryFragment
}
