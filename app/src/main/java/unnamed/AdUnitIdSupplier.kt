/*
 * Supplies the ad unit id stored under a fixed article-detail key, exactly as the store returns
 * it.
 */
package unnamed

class AdUnitIdSupplier(private val resources: KeyValueStore) : () -> String? {
	private val adUnitKey = "ad_unit_article_detail_bottom_content_ad"

	override fun invoke(): String? {
		return resources.getString(adUnitKey)
	}
}
