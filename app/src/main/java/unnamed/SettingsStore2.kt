/*
 * Keeps a scroll position per content id in insertion order, returns zero and not-shown for an
 * unknown id, and converts to and from a parcelable snapshot keyed by raw id.
 */
package unnamed

import java.util.LinkedHashMap

internal class SettingsStore2 : ItemBinder {

    private val entries = LinkedHashMap<ContentId, ScrollPosition>()

    /**
     * A later bind for the same id replaces the earlier position.
     */
    override fun bind(contentId: ContentId, scrollValue: Int, wasArticleAlreadyShown: Boolean) {
        entries[contentId] = ScrollPosition(
            scrollValue = scrollValue,
            wasArticleAlreadyShown = wasArticleAlreadyShown,
        )
    }

    override fun createHolder(contentId: ContentId): ScrollPosition = entries[contentId]
        ?: ScrollPosition(
            scrollValue = 0,
            wasArticleAlreadyShown = false
        )

    fun toSnapshot(): PageScrollParcelable {
        return PageScrollParcelable(
            scrollPositions = entries
                .map { (contentId, position) -> contentId.id to position }
                .toMap()
        )
    }

    /**
     * Restoring merges into the current entries: ids in the snapshot overwrite existing ones, and
     * other entries are kept.
     */
    fun restore(snapshot: PageScrollParcelable) {
        snapshot.scrollPositions
            .map { (contentId, position) -> ContentId(contentId) to position }
            .toMap(entries)
    }
}
