/*
 * Matches only ARTICLE_BETTING content, and never builds a betting panel for it.
 */
package unnamed

internal class ArticleBettingFilter : BettingFilter {

    override fun isApplicable(contentType: ContentType3): Boolean =
        contentType == ContentType3.ARTICLE_BETTING

    override fun createPanel(link: CardFragment.Link): BettingStyle? = null
}
