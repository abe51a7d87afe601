package unnamed

/**
 * Settings of the result-name highlighting (HighlightSplitter takes one; it reads none yet).
 */
class HighlightOptions
