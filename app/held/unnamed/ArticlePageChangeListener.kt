/*
 * On a pager position change, flags loading, makes the payload at that position current and saves
 * it, then refreshes comment and thread flags.
 */
package unnamed

import kotlinx.coroutines.flow.update

class ArticlePageChangeListener(
    val host: ArticleFragmentHost,
    val pagerContent: ArticlesPagerContent
) : xqg.e() {

    override fun c(position: Int) {
        host.isLoading.value = true

        val articlePayload = pagerContent.articlesListPayloads[position]

        host.viewModel.also { viewModel ->
            viewModel.currentArticleFlow.update { articlePayload }

            viewModel.payloadSaver.save(articlePayload, "currentArticlePayload")

            val articlePagerInfo = viewModel.articlePagerInfos[articlePayload]

            // Missing pager info leaves comments allowed but marks the thread unavailable.
            viewModel.commentsAllowedFlow.update { articlePagerInfo?.commentsAllowed ?: true }
            viewModel.threadAvailableFlow.update { articlePagerInfo != null }
        }
    }

}
