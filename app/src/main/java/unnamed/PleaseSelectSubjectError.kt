/*
 * Validation error result carrying the string resource that asks the user to select a subject.
 */
package unnamed

import com.nornera.mobile.android.common.ui.R

public object PleaseSelectSubjectError : ValidationResult.ErrorResult(
    R.string.component_validation_writeToUs_pleaseSelectASubject
)
