/*
 * Static entry point that passes a card, its match and the device-fallback flag to
 * MatchLoader.updateDefaults.
 */
package unnamed

object RenderHelper {

    @JvmStatic
    fun renderWithDefaults(
        loader: MatchLoader,
        card: MatchCard,
        deviceFallbackEnabled: Boolean,
    ) {
        loader.updateDefaults(
            match = card.match,
            card = card,
            deviceFallbackEnabled = deviceFallbackEnabled
        )
    }
}
