/*
 * Exposes the navigation resource id of the legal privacy policy fragment.
 */
package unnamed

import com.nornera.mobile.android.navigation.R

object LegalPrivacyPolicyIds {
  @JvmField
  val legalPrivacyPolicyFragmentId: Int = R.id.legalPrivacyPolicyFragment
}
