/*
 * Returns the store's string under a fixed ad unit key; the result may be null.
 */
package unnamed

class AdUnitIdProvider2(val store: KeyValueStore) : Function0<String?> {
    val adUnitId = "ad_unit_article_unibet_commenting_banner"
    override fun invoke(): String? = store.getString(adUnitId)
}
