/*
 * A single shared validation error carrying the write-to-us message length string resource.
 */
package unnamed

import com.nornera.mobile.android.common.ui.R

public object WriteToUsTooLongMessage : ValidationResult.ErrorResult(
	R.string.component_validation_writeToUs_messageUpTo1000Chars,
)
