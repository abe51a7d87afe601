/*
 * Validation error result pointing at the message that requires at least 15 characters.
 */
package unnamed

import com.nornera.mobile.android.common.ui.R

object WriteToUsMinLengthMessage : ValidationResult.ErrorResult(R.string.component_validation_writeToUs_messageAtLeast15Chars)
