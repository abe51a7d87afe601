package unnamed

/**
 * A news card of the match page's news row (PageItem.News), which names the type only.
 */
class NewsCard
