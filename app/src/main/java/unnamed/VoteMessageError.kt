/*
 * A single validation error whose message is the string resource asking the user to provide a
 * message.
 */
package unnamed

import com.nornera.mobile.android.common.ui.R

object VoteMessageError : ValidationResult.ErrorResult(R.string.component_validation_writeToUs_pleaseProvideAMessage)
