package unnamed

/** The kind of editorial page an article payload opens: a standard article, a live blog or a slide list. */
enum class CardKind {
    ARTICLE,
    LIVE_BLOG,
    SLIDE_LIST,
}
