/*
 * Immutable page info record: optional URL, data layer and nested translation lists, plus social
 * image metadata.
 */
package unnamed

data class PageInfoFragment(
    val url: String?,
    override val dataLayer: DataLayer?,
    val translations: List<List<String>>?,
    val socialImageFragment: ArticleMetadata
) : PageInfo {
    data class DataLayer(val dataLayerFragment: DataLayerFragment)
}
