/*
 * Gson model for appeal eligibility: ordinary appeals and report appeals each get a count, a limit
 * and a flag saying whether one is allowed.
 */
package landaZo.core.data.remote.model.responses

import com.google.gson.annotations.SerializedName

internal data class EligibleToAppealResponse(
  @SerializedName("appeals_count")
  val appealsCount: Int,
  @SerializedName("appeals_limit")
  val appealsLimit: Int,
  @SerializedName("can_appeal")
  val canAppeal: Boolean,
  @SerializedName("can_report_appeal")
  val canReportAppeal: Boolean,
  @SerializedName("report_appeals_count")
  val reportAppealsCount: Int,
  @SerializedName("report_appeals_limit")
  val reportAppealsLimit: Int
)
