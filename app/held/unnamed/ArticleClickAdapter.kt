/*
 * Exposes the controller's article-click handler as a plain function value.
 */
package unnamed

internal fun RefreshController.articleClickAdapter(): (ArticleCard) -> Unit = this::onArticleClick
