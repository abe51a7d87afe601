/*
 * Lays out a full-width column placed by widgetItem: the home team header, the formation widget,
 * then the away team header. State is read from LineUpViewModel, and row and tab taps are sent
 * back to its onRowTap and onTabTap.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier

class FormationWidgetContent(
    private val viewModel: LineUpViewModel,
    private val isLoading: State<Boolean>,
    private val callbacks: FormationWidgetCallbacks,
) {
    private val formationWidgetName: String = "formationWidget"

    @Composable
    fun Content(scope: WidgetScope) {
        Column(
            modifier = Modifier.widgetItem(scope).fillMaxWidth(),
        ) {
            // Reading the delegated state during composition makes the column recompose when the
            // view state changes.
            val viewState by viewModel.viewState

            // The home header is reversed and the away header is not. A missing team name shows as
            // an empty string.
            FormationHeader(
                imageUrl = viewModel.homeTeamCrest.value,
                name = viewState.homeTeam.name ?: "",
                isReversedRowFormComposable = true
            )

            FormationWidget(
                lineUpViewState = viewState, // pass formations and others into Widget
                isLoading = isLoading.value,
                visibleState = viewModel.visibleState.value,
                formationWidgetName = formationWidgetName,
                callbacks = callbacks,
                onRowTap = viewModel::onRowTap,
                onTabTap = viewModel::onTabTap)

            FormationHeader(
                imageUrl = viewModel.awayTeamCrest.value,
                name = viewState.awayTeam.name ?: "",
                isReversedRowFormComposable = false
            )
        }
    }
}
