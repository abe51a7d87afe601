/*
 * Holds the generated resource id of the reset password fragment.
 */
package unnamed

import com.nornera.mobile.android.navigation.R

object ResetPasswordNavIds {
    val resetPasswordFragmentId = R.id.resetPasswordFragment
}
