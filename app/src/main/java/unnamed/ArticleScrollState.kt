package unnamed

import androidx.compose.foundation.ScrollState

/** The scroll of an article page, as the page's frame hands it to its content. */
class ArticleScrollState(val scrollState: ScrollState)
