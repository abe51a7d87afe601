package unnamed

/**
 * A news card of the match page's news row (PageItem.News). Written from its caller, which names the type only.
 */
class NewsCard
