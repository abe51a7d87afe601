/*
 * Callback contract through which article events reach an implementer: actions, article content,
 * URLs, content tied to a feed id, and feed and article id pairs.
 */
package unnamed

interface ArticleListener {
    fun onArticleAction(action: ArticleAction)
    
    fun onArticleContent(
        content: ArticleContent,
    )
    
    fun onUrl(
        url: String,
    )
    
    fun onFeedContent(
        feedId: String,
        articleItem: ArticleContent,
    )
    
    fun onContentIds(
        feedId: ContentId,
        articleId: ContentId,
    )
}
