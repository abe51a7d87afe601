package unnamed

/**
 * Marks the parts of a result name that match the query.
 */
class SearchHighlighter(val splitter: HighlightSplitter)
