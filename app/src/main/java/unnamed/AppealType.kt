package unnamed

import kotlinx.parcelize.Parcelize
import landaZo.core.R

/**
 * The kind of appeal an appeal option offers (its "appeal_type"), a reason the appeal screen lists
 * as a report reason is listed (ReportType): the kinds the SDK's strings name. AppealTypeDecoder maps
 * a missing, null or unknown value to [NOT_EXIST].
 */
@Parcelize
enum class AppealType(private val titleRes: Int) : ReportType {
    COMMENT_FOLLOWS_GUIDELINES(R.string.landazo_core_appeal_reasons_comment_follows_guidelines_description),
    DISAGREE_GUIDELINES(R.string.landazo_core_appeal_reasons_disagree_guidelines_description),
    DONT_UNDERSTAND_GUIDELINES(R.string.landazo_core_appeal_reasons_dont_understand_guidelines_description),
    MISUNDERSTANDING(R.string.landazo_core_appeal_reasons_misunderstanding_description),
    OTHER(R.string.landazo_core_appeal_reasons_other_description),
    NOT_EXIST(R.string.landazo_core_empty_string);

    /** The server's value: the kind's name in lower case. */
    override fun value(): String = name.lowercase()

    override fun titleMapper(): Int = titleRes

    override fun descriptionMapper(): Int = R.string.landazo_core_empty_string

    override fun otherType(): ReportCategory = ReportCategory.OTHER

    companion object {
        /** The kind whose name is [value] (any case); null when none is. */
        fun fromValue(value: String): AppealType? = entries.firstOrNull { it.name.equals(value, ignoreCase = true) }
    }
}
