package unnamed

import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import landaZo.core.R
import landaZo.core.presentation.flow.reportreasons.screens.popup.state.PopupViewState
import landaZo.core.sample.ui.base.BaseViewModel

/** The thank-you popup's texts, image and colours. */
data class ThankYouButtonState(
    val title: String,
    val description: String,
    val gotItButtonText: String,
    val setThankYouImage: Int,
    val gotItButtonColor: Int,
    val cancelButtonColor: Int,
    val themeId: Int,
    val colorPrimary: Int,
    val isCloseImageEnabled: Boolean,
)

/** The cancel-report popup's texts and image (string and drawable resources). */
data class ReportMoreReasonState(
    val titleByReportScreenState: Int,
    val descriptionByReportScreenState: Int,
    val popupImageByReportScreenState: Int,
)

/**
 * The report popup over the submit screen: after a sent report it thanks (THANK_YOU); when a
 * report with text is left it asks whether to cancel it (CANCEL). Both tabs are this one model.
 */
class ReportReasonsDualTabViewModel : BaseViewModel() {

    val firstTab: ReportReasonsDualTabViewModel get() = this
    val secondTab: ReportReasonsDualTabViewModel get() = this

    private lateinit var args: ReportReasonsPopupFragment.Arguments
    private val context = CoreComponentHolder.getComponent().context

    val setThankYouButton: SharedFlow<ThankYouButtonState> = MutableSharedFlow(replay = 1)
    val setReportMoreReasonState: StateFlow<ReportMoreReasonState?> = MutableStateFlow(null)

    fun setArgs(args: ReportReasonsPopupFragment.Arguments) {
        this.args = args
        when (args.popupView) {
            PopupViewState.THANK_YOU -> {
                val brand = ContextCompat.getColor(context, R.color.landazo_core_brand_color)
                (setThankYouButton as MutableSharedFlow).tryEmit(
                    ThankYouButtonState(
                        title = context.getString(R.string.landazo_core_report_reasons_popup_screen_thank_you_title),
                        description = context.getString(args.reportScreenState.thankYouDescriptionRes),
                        gotItButtonText = context.getString(R.string.landazo_core_report_reasons_popup_screen_thank_you_button_execute),
                        setThankYouImage = R.drawable.landazo_core_ic_approved,
                        gotItButtonColor = brand,
                        cancelButtonColor = brand,
                        themeId = ThemeResolver.resolveTheme(context, args.conversationOptions.theme),
                        colorPrimary = brand,
                        isCloseImageEnabled = true,
                    )
                )
            }
            PopupViewState.CANCEL -> (setReportMoreReasonState as MutableStateFlow).value = ReportMoreReasonState(
                args.reportScreenState.cancelTitleRes,
                args.reportScreenState.cancelDescriptionRes,
                R.drawable.landazo_core_ic_cancel,
            )
        }
    }

    /** Back to the submit screen, the report kept. */
    fun onContinueReportingClick() = navigateBack()

    /** Out of the report: back to the conversation or thread it started from. */
    fun onCancelReportClick() = leaveReport()

    fun onGotItClick() = leaveReport()

    fun onCloseButtonClick() = leaveReport()

    fun onBackPressed() = if (args.popupView == PopupViewState.CANCEL) navigateBack() else leaveReport()

    private fun leaveReport() {
        if (args.isThread) navigateToFragment(CommentThreadFragment::class.java)
        else navigateToFragment(ConversationFragment::class.java)
    }
}
