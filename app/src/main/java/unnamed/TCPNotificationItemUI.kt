package unnamed

import com.nornera.mobile.kmm.core.common.model.common.ImageUrl
import kotlinx.collections.immutable.PersistentMap

/**
 * Data class containing information for displaying an item whose notifications can be toggled
 * Implements [BooleanFlowProvider] with levels of type [CompetitionLevel]
 * @property notificationsActiveCount Int count of active notifications
 * @property notificationsAvailableCount Int count of available notifications
 * @property uuid unique identifier used for this item
 * @property levels immutable key value map with [CompetitionLevel] and associated values
 * @property imageUrl Url of the imagery associated with this element
 * @property name Name of the element
 */
data class TCPNotificationItemUI(
  val notificationsActiveCount: Int,
  val notificationsAvailableCount: Int,
  val uuid: CommonUuid,
  val levels: PersistentMap<CompetitionLevel, Boolean>,
  val imageUrl: ImageUrl,
  val name: String
) :
  BooleanFlowProvider<CompetitionLevel> {
  /**
   * Returns the [levels] property
   * @return levels
   */
  override fun getFlow() = levels


  /**
   * copyWithLevels gives the same result as item.copy(levels = levels).
   */
  companion object {
    /**
     * Returns a [TCPNotificationItemUI] with a [levels] value that is replaced with a value provided as a parameter
     * @param item [TCPNotificationItemUI] being copied
     * @param levels [PersistentMap] with [CompetitionLevel] and associated [levels]
     */
    fun copyWithLevels(
      item: TCPNotificationItemUI,
      levels: PersistentMap<CompetitionLevel, Boolean>
    ) = TCPNotificationItemUI(
      notificationsActiveCount = item.notificationsActiveCount,
      notificationsAvailableCount = item.notificationsAvailableCount,
      uuid = item.uuid,
      levels = levels,
      imageUrl = item.imageUrl,
      name = item.name
    )
  }
}
