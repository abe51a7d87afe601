package unnamed

/**
 * Looks up the player page top banner ad unit id in [source].
 */
class AdUnitIdProvider3(val source: KeyValueStore) : () -> Any? {
    val adUnitId = "ad_unit_player_page_top_banner"
    /**
     * Reads the store on every call, so updates to the stored value are picked up.
     */
    override fun invoke(): Any? = source.getString(adUnitId)
}
