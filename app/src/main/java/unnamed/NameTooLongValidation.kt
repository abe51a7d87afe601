/*
 * A single shared error result that carries one fixed string resource id.
 */
package unnamed

import com.nornera.mobile.android.common.ui.R

object NameTooLongValidation : ValidationResult.ErrorResult(R.string.component_validation_writeToUs_nameUpTo50Chars)
