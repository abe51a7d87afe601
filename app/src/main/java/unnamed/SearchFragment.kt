package unnamed

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The Search destination: the tree's SearchScreen with its view model; the view model's requests
 * for the top search screen open that destination.
 */
class SearchFragment : BaseComposeFragment() {
    private val viewModel: SearchViewModel by viewModel()

    @Composable
    override fun renderContent(arguments: Bundle?) {
        LaunchedEffect(viewModel) {
            viewModel.navigation.collect { findNavController().navigate(SearchTopDestination.id) }
        }
        AppColorTheme {
            SearchScreen(viewModel)
        }
    }
}
