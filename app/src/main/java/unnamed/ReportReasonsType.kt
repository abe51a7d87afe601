package unnamed

import landaZo.core.R

/**
 * The kind of report screen (ReportReasonsArgs.reportScreenState): the title its toolbar shows,
 * whether the description line under it is shown, the thank-you popup's description after a send,
 * and the cancel popup's title and description when the screen is left with text typed.
 */
enum class ReportReasonsType(
    val titleResId: Int,
    val hasDescription: Boolean,
    val thankYouDescriptionRes: Int,
    val cancelTitleRes: Int = R.string.landazo_core_report_reasons_popup_screen_cancel_title,
    val cancelDescriptionRes: Int = R.string.landazo_core_report_reasons_popup_screen_cancel_description,
) {
    CONVERSATION(R.string.landazo_core_report_reasons_toolbar_submit_a_report, true, R.string.landazo_core_report_reasons_popup_screen_thank_you_description),
    SUBMIT(R.string.landazo_core_report_reasons_toolbar_submit_a_report, true, R.string.landazo_core_report_reasons_popup_screen_thank_you_description),
    COMMENT_APPEAL(
        R.string.landazo_core_appeal_reasons_toolbar_submit_a_report, false, R.string.landazo_core_appeal_reasons_popup_screen_thank_you_description,
        R.string.landazo_core_appeal_reasons_popup_screen_cancel_title, R.string.landazo_core_appeal_reasons_popup_screen_cancel_description,
    ),
}
