/*
 * Sends the item's notification levels to the view model's repository, wrapping the item's uuid
 * value as a TeamUuid or a CompetitionUuid depending on the level type.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.team.TeamUuid

class SendNotificationLevelsUpdateCoroutine(
    private val levelType: LevelType,
    private val viewModel: TCPNotificationsSettingsScreenViewModel,
    private val uiState: TcpNotificationItemUi,
) : suspend (LaunchScope) -> Unit {
    override suspend operator fun invoke(scope: LaunchScope) {
        // Any other level type sends nothing and returns at once.
        when (levelType) {
            LevelType.Team -> {
                viewModel.repository.updateTeamLevels(
                    TeamUuid(uiState.uuid.value),
                    uiState.levels
                )
            }

            LevelType.Competition -> {
                viewModel.repository.updateCompetitionLevels(
                    CompetitionUuid(uiState.uuid.value),
                    uiState.levels
                )
            }

            else -> {}
        }
    }
}
