/*
 * Callback that passes the item's full-article URL to the owner's onUrlClick handler.
 */
package unnamed

class ClickCallbackInvoker(val owner: ArticleCallbacks, val item: LiveArticle) : () -> Unit {
    override fun invoke() {
        owner.onUrlClick(item.readFullArticleUrl!!)
    }
}
