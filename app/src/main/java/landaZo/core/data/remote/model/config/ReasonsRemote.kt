/*
 * Gson model of one report reason, pairing a report type with whether extra information is
 * required.
 */
package landaZo.core.data.remote.model.config

import landaZo.core.data.remote.model.decoders.ReportTypeDecoder
import landaZo.core.domain.appenum.CommentReportType
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * report_type is read through ReportTypeDecoder into a CommentReportType.
 */
data class ReasonsRemote(
        @SerializedName("report_type") @JsonAdapter(ReportTypeDecoder::class) val reportType: CommentReportType,
        @SerializedName("required_additional_info") val requiredAdditionalInfo: Boolean = false
)
