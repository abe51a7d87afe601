/*
 * Exposes the contact-us fragment's navigation resource ID as a static field.
 */
package unnamed

import com.nornera.mobile.android.navigation.R

object NavigationIds {

  @JvmField
  val contactUsFragmentId = R.id.contactUsFragment

}
