package unnamed

import landaZo.core.R

/**
 * The kind of report screen (ReportReasonsArgs.reportScreenState): the title its toolbar shows and
 * whether the description line under it is shown.
 */
enum class ReportReasonsType(val titleResId: Int, val hasDescription: Boolean) {
    CONVERSATION(R.string.landazo_core_report_reasons_toolbar_submit_a_report, true),
    SUBMIT(R.string.landazo_core_report_reasons_toolbar_submit_a_report, true),
    COMMENT_APPEAL(R.string.landazo_core_appeal_reasons_toolbar_submit_a_report, false),
}
