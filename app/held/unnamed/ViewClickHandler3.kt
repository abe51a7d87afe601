/*
 * One click listener serves three screens: mode picks the behaviour, and target is cast to the
 * owner type that mode expects. Mode 0 toggles masking on a password field, mode 1 calls r with
 * "Banner - Close" on an o instance, and any other value closes the report-reasons popup. If
 * target is the wrong type for the mode, the cast fails with a ClassCastException.
 */
package unnamed

import android.text.method.PasswordTransformationMethod
import android.text.method.TransformationMethod
import android.view.View
import com.onetrust.otpublishers.headless.UI.fragment.o
import landaZo.core.presentation.flow.reportreasons.ReportReasonsActivity
import landaZo.core.presentation.flow.reportreasons.screens.popup.state.PopupViewState

class ViewClickHandler3(val target:Any, val mode:Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val holder = target as PasswordFieldHolder
                holder.passwordField?.let {
                    // The cursor position is read before the transformation method changes and put
                    // back afterwards. selectionEnd is -1 when there is no selection, so that case
                    // skips the restore.
                    val selection = it.selectionEnd
                    // toggles between hidden and visible password text
                    val method: TransformationMethod? =
                        if (holder.passwordField?.transformationMethod is PasswordTransformationMethod) {
                            null
                        } else {
                            PasswordTransformationMethod.getInstance()
                        }
                    it.transformationMethod = method
                    if (selection >= 0) {
                        it.setSelection(selection)
                    }
                    holder.refresh()
                }
            }
            1 -> {
                val bannerFragment = target as o
                bannerFragment.r("Banner - Close", true)
            }
            else -> {
                val fragment = target as ReportReasonsPopupFragment
                var isThankYou = false
                if((fragment.viewModel as DualTabSource).getSecondTab().popupState.viewState.value === PopupViewState.THANK_YOU) {
                    isThankYou = true
                }
                val closeAction = DeveloperOptionsClickAction(fragment)

                // In the thank-you state, when the host is a ReportReasonsActivity, the whole
                // activity finishes. In every other case, DeveloperOptionsClickAction handles the
                // close.
                if(isThankYou && fragment.requireActivity() is ReportReasonsActivity) {
                    fragment.requireActivity().finish()
                } else {
                    closeAction.invoke()
                }
            }
        }
    }
}
