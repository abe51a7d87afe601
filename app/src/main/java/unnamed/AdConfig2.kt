package unnamed

/** A page's ad placement, per page kind. No ad SDK is joined in this app, so a placement carries nothing. */
sealed class AdConfig2 {
    data object Player : AdConfig2()
    data object Competition : AdConfig2()
    /** The team page's (TeamPageAdData). */
    data object AdPage : AdConfig2()

    /** The key a page's preloaded ad views are cached and targeted under (AdViewFactory.bindItems). */
    class Key
}

/** A stats table ad's placement (PlayerStatsMapper's): its ad unit and bidding slot. */
class AdConfig {
    data class Titles(val adUnit: String, val amazonSlot: String, val lines: Int)
}
