package unnamed

import com.nornera.mobile.android.common.ui.R

/**
 * Shared error result that carries the password-constraints message string.
 */
object PasswordConstraintsMessageItem : ValidationResult.ErrorResult(R.string.page_auth_password_constraintsMessage)
