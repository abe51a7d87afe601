package unnamed

/** The content type a link names for an editorial item ("article", "liveblog", "slidelist"). */
enum class ContentType(val value: String) {
    ARTICLE("article"),
    LIVE_BLOG("liveblog"),
    SLIDE_LIST("slidelist");

    companion object {
        /** The type named by [value] (case ignored); null for a value no type has. */
        fun fromValue(value: String): ContentType? = entries.find { it.value.equals(value, ignoreCase = true) }
    }
}

/** Maps a link's content type to the page kind the article destination opens. */
object LayoutTypeMapper {
    fun toLayoutType(type: ContentType): CardKind = when (type) {
        ContentType.ARTICLE -> CardKind.ARTICLE
        ContentType.LIVE_BLOG -> CardKind.LIVE_BLOG
        ContentType.SLIDE_LIST -> CardKind.SLIDE_LIST
    }
}
