package landaZo.core.data.remote.model.config

import landaZo.core.data.remote.model.decoders.ReportTypeDecoder
import landaZo.core.domain.appenum.CommentReportType
import com.google.gson.annotations.JsonAdapter as JsonDecoder
import com.google.gson.annotations.SerializedName as JsonName

/**
 * reportType is read through ReportTypeDecoder. requiredAdditionalInfo is false unless a value is
 * given.
 */
data class ReasonsRemote(
        @JsonName("report_type") @JsonDecoder(ReportTypeDecoder::class) val reportType: CommentReportType,
        @JsonName("required_additional_info") val requiredAdditionalInfo: Boolean = false
)
