/*
 * Flips one competition level of the view model's selected item when bound to
 * onNotificationLevelClick. invoke returns early when nothing is selected or the level has no
 * entry. Otherwise it builds the levels with that one value inverted and writes the selected item,
 * copied with those levels, into uiState.
 */
package unnamed

import kotlinx.coroutines.flow.update

internal class NotificationLevelClickHandler(viewModel: MatchNotificationsViewModel) : BoundFunctionReference(
	1,
	viewModel,
	MatchNotificationsViewModel::class.java,
	"onNotificationLevelClick",
	"onNotificationLevelClick(Lcom/nornera/mobile/kmm/feature/following/api/domain/notification/model/NotificationItemLevelType;)V",
	0,
), (CompetitionLevel) -> Unit {
    override fun invoke(level: CompetitionLevel) {
        val viewModel = receiver as MatchNotificationsViewModel
        val selectedItem = viewModel.selectedItem.value
        val currentToggleState = selectedItem?.levels?.get(level) ?: return
        val toggledLevels = selectedItem.levels.createBuilder().apply {
            put(level, !currentToggleState)
        }.build()
        viewModel.uiState.update {
            viewModel.selectedItem.value?.copyWithLevels(toggledLevels)
        }
    }
}
