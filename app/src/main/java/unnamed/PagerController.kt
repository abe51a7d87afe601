package unnamed

/** One ad slot of a page as AdViewFactory.createView reads it: its placement type, the page's ad key and the slot's targeting. */
class PagerController(
    val adConfig: AdConfig2.Key,
    val adType: AdType2,
    val customTargeting: Map<String, Any> = emptyMap(),
)
