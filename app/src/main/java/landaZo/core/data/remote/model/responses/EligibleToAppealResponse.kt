package landaZo.core.data.remote.model.responses

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Appeals and report appeals each carry a count, a limit and a server-given permission flag.
 */
internal data class EligibleToAppealResponse(
  @JsonName("appeals_count")
  val appealsCount: Int,
  @JsonName("appeals_limit")
  val appealsLimit: Int,
  @JsonName("can_appeal")
  val canAppeal: Boolean,
  @JsonName("can_report_appeal")
  val canReportAppeal: Boolean,
  @JsonName("report_appeals_count")
  val reportAppealsCount: Int,
  @JsonName("report_appeals_limit")
  val reportAppealsLimit: Int
)
