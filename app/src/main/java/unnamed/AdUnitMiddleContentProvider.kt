/*
 * On each call, supplies the stored string for a fixed ad unit key.
 */
package unnamed

class AdUnitMiddleContentProvider(val storage: SettingsStore): () -> String? {

    val adUnitId = "ad_unit_article_detail_middle_content_bfa"

    override fun invoke(): String? = storage.getString(adUnitId)
}
