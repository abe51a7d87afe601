package unnamed

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The Search destination: SearchScreen with its view model; the view model's requests
 * for the top search screen open that destination.
 */
class SearchFragment : BaseComposeFragment() {
    private val viewModel: SearchViewModel by viewModel()

    @Composable
    override fun renderContent(arguments: Bundle?) {
        LaunchedEffect(viewModel) {
            viewModel.navigation.collect { category ->
                // The arguments SearchBundleScreen reads: the kind and the top flag.
                findNavController().navigate(SearchTopDestination.id, bundleOf("searchItemType" to category.name, "searchIsTop" to true))
            }
        }
        AppColorTheme {
            SearchScreen(viewModel)
        }
    }
}
