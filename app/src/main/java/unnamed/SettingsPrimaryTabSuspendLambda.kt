/*
 * Sends an empty screen state through the view model's event channel.
 */
package unnamed

class SettingsPrimaryTabSuspendLambda(
    val viewModel: SettingsViewModel,
    val tab: NavItem
) {
    suspend fun invoke() {
        viewModel.eventChannel.send(ScreenState.Empty())
    }
}
