/*
 * Holds an immutable record of a followed match: a preformatted start date and time, plus each
 * team's nullable id, name and image.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.common.ImageUrl
import com.nornera.mobile.kmm.core.common.model.team.TeamUuid

@Suppress("LongParameterList")
public data class FollowedMatch(
  val uuid: FollowedMatchUuid,
  val formattedStartDate: String?,
  val startTime: String?,
  val teamAUuid: TeamUuid?,
  val teamAName: String?,
  val teamAImage: ImageUrl?,
  val teamBUuid: TeamUuid?,
  val teamBName: String?,
  val teamBImage: ImageUrl?,
)
