package unnamed

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The Competitions destination: CompetitionsScreen with its view model; a tapped
 * competition opens the competition destination with its uuid ("competitionUuid", the argument
 * the competition page reads).
 */
class CompetitionsFragment : BaseComposeFragment() {
    private val viewModel: FavouritingViewModel by viewModel()

    @Composable
    override fun renderContent(arguments: Bundle?) {
        LaunchedEffect(viewModel) {
            viewModel.navigation.collect {
                findNavController().navigate(NewCompetitionDestination.id, bundleOf("competitionUuid" to it.uuid.value))
            }
        }
        AppColorTheme {
            CompetitionsScreen(viewModel)
        }
    }
}
