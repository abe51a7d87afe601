/*
 * Action that sets every notification level to the inverse of the all-levels switch and publishes
 * the result as the settings state; it does nothing while saved settings are null.
 */
package unnamed

import kotlinx.collections.immutable.toPersistentMap
import kotlinx.coroutines.flow.update

class SetAllLevelsAction(private val receiver: MatchesNotificationsSettingsViewModel) : Function0<Unit> {
    override fun invoke() {
        val viewModel = receiver as MatchesNotificationsSettingsViewModel
        val savedSettings = viewModel.savedSettings
        val current = savedSettings.value
        if (current != null) {
            // Every level is set to the opposite of the current "all levels" switch state
            val enabled = !viewModel.allLevelsSwitch.checked.value
            // With the switch checked, levels {A=true, B=false} become {A=false, B=false}.
            val levels = current.levels.mapValues { enabled }.toPersistentMap()
            viewModel.settingsState.update { savedSettings.value?.copy(levels = levels) }
        }
    }
}
