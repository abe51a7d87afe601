/*
 * Holds display data for one match notification item: optional team names and images, preformatted
 * date and hour strings, active and available counts, and an on/off flag per competition level.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.common.ImageUrl
import kotlinx.collections.immutable.PersistentMap

data class MatchNotificationItemUI(
  val uuid: CommonUuid,
  val notificationsActiveCount: kotlin.Int,
  val notificationsAvailableCount: kotlin.Int,
  val levels: PersistentMap<CompetitionLevel, kotlin.Boolean>,
  val teamAName: kotlin.String?,
  val teamAImage: ImageUrl?,
  val teamBName: kotlin.String?,
  val teamBImage: ImageUrl?,
  val matchDayAndMonth: kotlin.String,
  val matchHour: kotlin.String
) {
  /**
   * Returns the same map instance as levels.
   */
  val flow: PersistentMap<CompetitionLevel, kotlin.Boolean>
    get() = levels
}
