/*
 * Shows the trending Compose screen inside a fragment. While the content is composed, the lazily
 * resolved view model's article requests open articles, and its navigator requests run against
 * this fragment's NavController.
 */
package unnamed

import android.os.Bundle
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ComposeBridgeFragment : BaseComposeFragment() {

    /**
     * Resolved on first access and synchronized, so concurrent first reads share one instance.
     */
    val viewModelLazy: Lazy<TrendingViewModel> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getViewModel() }

    @Composable
    override fun renderContent(arguments: Bundle?) {
        val listState = rememberLazyListState()
        val viewModel = viewModelLazy.value
        // Keyed on the view model, so collection restarts only when a different instance arrives,
        // not on every recomposition.
        LaunchedEffect(viewModel) { viewModel.articleRequests.collect { (card, cards) -> openArticle(card, cards) } }
        LaunchedEffect(viewModel) { viewModel.navigator.requests.collect { it(findNavController()) } }
        AppColorTheme { TrendingScreen(listState, viewModel = viewModel) }
    }
}
