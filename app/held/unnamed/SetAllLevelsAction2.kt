package unnamed

import kotlinx.collections.immutable.toPersistentMap
import kotlinx.coroutines.flow.update

class SetAllLevelsAction(private val service: NotificationSettingsService) : () -> Unit {

    override fun invoke() {
        // Does nothing while no model is loaded.
        val model = service.notificationSettingsModel.value ?: return
        // Every level gets the inverse of the master enabled flag, so repeated calls toggle all
        // levels together.
        val newValue =
            !service.notificationSettingsItem.notificationsEnabled.value
        val newLevels = model.levels.mapValues { newValue }
            .toPersistentMap()
        // The updated value is built from the current model, not from the previous state
        service.notificationSettingsModelValue.update {
            service.notificationSettingsModel.value?.copyWithLevels(newLevels)
        }
    }
}
