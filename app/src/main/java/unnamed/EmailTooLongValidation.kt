/*
 * Singleton error result carrying the component_validation_writeToUs_emailUpTo60Chars string
 * resource.
 */
package unnamed

import com.nornera.mobile.android.common.ui.R

object EmailTooLongValidation : ValidationResult.ErrorResult(R.string.component_validation_writeToUs_emailUpTo60Chars)
