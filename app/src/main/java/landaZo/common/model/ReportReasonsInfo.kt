package landaZo.common.model

/**
 * This class hold all relevant info that needed when user want to send report.
 * **@messageId** - id of the comment message
 */
data class ReportReasonsInfo(
    val messageId: String,
    val parentId: String
)
