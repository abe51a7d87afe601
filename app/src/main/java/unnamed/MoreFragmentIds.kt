/*
 * Exposes the more fragment's navigation resource id as a static field.
 */
package unnamed

import com.nornera.mobile.android.navigation.R

object MoreFragmentIds {

  @JvmField
  val moreFragmentId: Int = R.id.moreFragment
}
