/*
 * View model for a report-reasons popup. setArgs stores the arguments and seeds popupState from
 * their popup view. handleUiEvent then maps each button or back event to leaving the flow, moving
 * on, or going back. setArgs must run before any navigation, because args is lateinit and
 * navigateToNextScreen reads it. The brand colour is resolved once at construction and exposed as
 * read-only state, and the presenter serves as both tabs of its DualTabSource.
 */
package unnamed

import landaZo.core.presentation.flow.reportreasons.screens.popup.state.PopupViewState
import landaZo.core.sample.ui.base.BaseViewModel
import unnamed.ReportReasonsPopup.ReportReasonsPopupArgs

class NewsPopupPresenter(
    val viewActionCallback: ViewActionCallbackUseCase,
    getBrandColorUseCase: BrandColorResolver
) : BaseViewModel(), DualTabSource {
    lateinit var args: ReportReasonsPopupArgs
    override val firstTab: NewsPopupPresenter = this
    override val secondTab: NewsPopupPresenter = this
    val brandColor = FloatStateFactory.readOnly(ValueFlows.mutable(getBrandColorUseCase.resolveBrandColor()))
    val popupStateSource = ValueFlows.mutable(null)
    val popupState = FloatStateFactory.readOnly(this.popupStateSource)

    fun setArgs(args: ReportReasonsPopupArgs) {
        this.args = args
        this.popupStateSource.value = args.popupView
    }

    /**
     * In independent viewable mode the popup is closed through the callback, with REPORT_REASONS
     * as the source. Otherwise a fragment opens: iu1 for a thread and wz3 for anything else.
     */
    fun navigateToNextScreen() {
        if (args.conversationOptions.viewableMode.isIndependent) {
            val action = ViewActionType.Close
            val source = ViewSource.REPORT_REASONS
            viewActionCallback.execute(action, source)
        } else {
            if (args.isThread()) {
                navigateToFragment(iu1::class.java)
            } else {
                navigateToFragment(wz3::class.java)
            }
        }
    }

    fun handleUiEvent(uiEvent: NavigationEvent) {
        when (uiEvent) {
            NavigationEvent.OnBtnCloseClicked -> {
                // Close after a thank-you state moves forward and after a cancel state goes back.
                // In any other state, including null, it does nothing.
                when (popupState.source.value as PopupViewState?) {
                    PopupViewState.THANK_YOU -> {
                        navigateToNextScreen()
                    }
                    PopupViewState.CANCEL -> {
                        navigateBack()
                    }
                    else -> {
                    }
                }
            }
            NavigationEvent.OnBtnGotItClick -> {
                navigateToNextScreen()
            }
            NavigationEvent.OnBtnContinueReportingClick -> {
                navigateBack()
            }
            NavigationEvent.OnBtnCancelReportClick -> {
                navigateToNextScreen()
            }
            NavigationEvent.OnBackPressed -> {
                navigateBack()
            }
        }
    }
}
