package unnamed

/** One ad slot of a page as AdViewFactory.createView reads it: its placement type, the page's ad key and the slot's targeting. */
class PagerController(
    val adConfig: AdConfig2.Key,
    val adType: AdType2,
    val customTargeting: Map<String, Any> = emptyMap(),
) {
    /** The stats table's ad row (PlayerStatsMapper's form): the placement's ad unit and bidding slot as a list ad. */
    constructor(slot: AdSlot, titles: AdConfig.Titles, showTitles: Boolean, spacing: Int) :
        this(AdConfig2.Key(), AdType2.PageTypeList(titles.adUnit, null, titles.amazonSlot))
}
