/*
 * Applies a global notification setting change only while the view model's state is Mode.Rating.
 * It launches updateGlobalSetting on the IO dispatcher in viewModelScope and otherwise does
 * nothing.
 */
package unnamed

import com.nornera.mobile.kmm.feature.following.api.domain.notification.settings.NotificationGlobalSetting
import kotlinx.coroutines.launch

class SetGlobalSettingReference(private val receiver: NotificationSettingsViewModel) {
    fun setGlobalSetting(setting: NotificationGlobalSetting, value: Boolean) {
        val mode = receiver.state.value as? NotificationSettingsViewModel.Mode.Rating ?: return
        receiver.viewModelScope.launch(receiver.dispatchers.io()) {
            updateGlobalSetting(receiver, setting, value, mode)
        }
    }
}
