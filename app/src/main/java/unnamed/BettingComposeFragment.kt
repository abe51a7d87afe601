/*
 * Shows the betting screen in Compose and logs a screen view on resume. Rendering remembers a list
 * state, ties it to the scroll tracker, and picks the view model by whether a partner id exists,
 * passing that id, or an empty string, on to the screen. On resume, the screen path from the view
 * state is sent to analytics only when the monetized flow's current value is false.
 */
package unnamed

import android.os.Bundle
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import org.koin.android.ext.android.inject
import org.koin.androidx.compose.koinViewModel

/**
 * Fragment that renders the Betting screen with Compose.
 */
class BettingComposeFragment : BaseComposeFragment() {

    private val scrollTracker: ListScrollTracker by inject()

    private val partnerIdProvider: PartnerIdProvider by inject()

    private val subscriptionProvider: SubscriptionProvider by inject()

    private val analyticsProvider: AnalyticsProvider by inject()

    private val viewStateHolder: ViewStateHolder by inject()

    @Composable
    override fun renderContent(savedInstanceState: Bundle?) {
        val listState = rememberLazyListState()
        TrackListScroll(scrollTracker, listState)
        val partnerId = partnerIdProvider.get()
        // Without a partner id the default betting view model is used.
        val viewModel: BaseBettingViewModel = if (partnerId == null) {
            koinViewModel<BettingViewModel>()
        } else {
            koinViewModel<PartnerBettingViewModel>()
        }
        BettingScreen(AppSection.Tab.Betting, viewModel, Brand.Goal, true, partnerId ?: "", listState = listState)
    }

    override fun onResume() {
        super.onResume()
        if (!subscriptionProvider.monetizedFlow().value) {
            // Reads the state's value as it stands at resume time.
            val eventModel = viewStateHolder.getState().value.toEventModel()
            analyticsProvider.trackScreen(eventModel.path)
        }
    }
}
