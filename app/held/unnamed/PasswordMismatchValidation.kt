/*
 * Singleton error result carrying the passwords-do-not-match message resource.
 */
package unnamed

import com.nornera.mobile.android.common.ui.R

object PasswordMismatchValidation : ValidationResult.ErrorResult(
    errorDescriptionResId = R.string.component_validation_auth_passwordsDoNotMatch
)
