package unnamed

/** The preloaded ad view groups of DefaultAdViewFactory, per page key. */
object AdGroupCache {
    val groups: MutableMap<AdConfig2.Key, Any?> = HashMap()
}
