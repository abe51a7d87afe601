/*
 * Replaces the view model's tab state with a Loaded state holding the received article, discarding
 * whatever state was there before.
 */
package unnamed

import kotlinx.coroutines.flow.update

internal class ArticleSuccessHandler(
	private val receiver: EditionViewModel2
) : Function1<Article, Unit> {
	override fun invoke(article: Article) {
		receiver.tabState.update { articleState ->
			ArticleState.Loaded(article = article)
		}
	}
}
