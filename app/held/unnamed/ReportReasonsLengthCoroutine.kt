package unnamed

import android.text.InputFilter

/**
 * Limits the input length of the report reason text field.
 *
 * @param length Maximum number of characters allowed
 */
fun ReportReasonsSubmitFragment.applyLengthFilter(length: Int) {
    (binding as ReportReasonsSubmitBinding).reasonInput.editText
        .filters =
        arrayOf(InputFilter.LengthFilter(length))
}
