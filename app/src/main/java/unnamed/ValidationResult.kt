/*
 * Models the outcome of checking a field: valid, invalid, or an error that carries the string
 * resource id of its message. FieldIsMandatory is the only error.
 */
package unnamed

import androidx.annotation.StringRes
import com.nornera.mobile.android.common.ui.R

sealed class ValidationResult {
  object Invalid : ValidationResult()
  object Valid : ValidationResult()

  sealed class ErrorResult(@StringRes val messageResId: Int) : ValidationResult() {
    object FieldIsMandatory : ErrorResult(R.string.component_validation_fieldIsMandatory)
  }
}
