/*
 * Exposes the legal fragment's navigation resource id as a static Java field.
 */
package unnamed

import com.nornera.mobile.android.navigation.R

object LegalFragmentIds {

    @JvmField
    val LEGAL_FRAGMENT_ID = R.id.legalFragment
}
