/*
 * Flips one level's enabled flag in the view model's selected item. It then writes the updated
 * item into selectedItemFlow, retrying with compare-and-set until the write succeeds.
 */
package unnamed

import unnamed.CompetitionLevel as NotificationItemLevelType

class NotificationLevelClickHandler2(private val receiver: MatchesNotificationsSettingsViewModel) : (NotificationItemLevelType) -> Unit {
    override fun invoke(level: NotificationItemLevelType) {
        // Nothing happens when no item is selected or when the level has no entry in the item's
        // levels map.
        receiver.selectedItem.value?.let { item ->
            item.levels[level]?.let { levelEnabled ->
                val updatedLevels = item.levels.builder().apply {
                    put(level, !levelEnabled)
                }.build()

                with(receiver.selectedItemFlow) {
                    while (true) {
                        val current = this.value
                        val latest = receiver.selectedItem.value
                        if (compareAndSet(current, latest?.copy(levels = updatedLevels))) break
                    }
                }
            }
        }
    }
}
