/*
 * Reads name, slug, logo URL and favorite flag from the supplier once, at construction, and the
 * getters return those stored values even if the supplier later changes.
 */
package unnamed

internal class ConfigSnapshot(
    config: CzSupplier
) : ConfigInfo {
    private val enabled = config.get().isFavorite
    private val title = config.get().name
    private val subtitle = config.get().slug
    private val description = config.get().logoUrl

    override val name: String
        get() = title

    override val logoUrl: String
        get() = description

    override val slug: String
        get() = subtitle

    override val isFavorite: Boolean
        get() = enabled
}
