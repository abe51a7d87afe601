package unnamed

import android.content.Intent
import android.net.Uri
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The match pages' navigation: back on the main graph (the graph [DeeplinkNavigator] holds), and a partner's link,
 * opened in the browser; partner links and content are tracked on [eventTracker].
 */
class MatchListNavigator(private val eventTracker: EventTracker2) : KoinComponent {
    private val deeplinkNavigator: DeeplinkNavigator by inject()

    fun navigateBack() = deeplinkNavigator.navigateBack()

    /** Opens [partner]'s [url] from [screen]; [label], when given, goes with the tracked event. */
    fun navigate(partner: Partner, screen: Screen, url: String, label: String?) {
        eventTracker.logEvent("partner_click", listOfNotNull("partner" to partner.name, "screen" to screen.name, label?.let { "label" to it }).toMap())
        deeplinkNavigator.open(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /** Tracks that [screen] showed [provider]'s content. */
    fun track(provider: Provider, screen: Screen) {
        eventTracker.logEvent("partner_content", mapOf("provider" to provider.name, "screen" to screen.name))
    }

    enum class Provider { BetterCollective }

    enum class Partner { BetterCollective }

    enum class Screen { MatchList }
}
