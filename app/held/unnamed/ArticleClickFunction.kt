/*
 * Adapts an ArticleClickListener into a function that forwards each clicked card.
 */
package unnamed

class ArticleClickFunction(private val receiver: ArticleClickListener) : (ArticleCard) -> Unit {
    override fun invoke(p1: ArticleCard) {
        receiver.onArticleClick(p1)
    }
}
