/*
 * Gives article-betting content a card style: matches() accepts only ARTICLE_BETTING, and
 * styleFor() returns the standard style or null.
 */
package unnamed

class ArticleBettingStyleProvider(
    private val bettingSettings: ReachabilityObserver
) : BettingFilter {

    override fun matches(contentType: ContentType3): Boolean {
        return contentType == ContentType3.ARTICLE_BETTING
    }

    override fun styleFor(link: Link?): CardKind? {
        // A null link or an off setting skips the tier check and returns null.
        if (bettingSettings.observe().value && link != null) {
            // Only the betting tier with ordinal 3 gets the standard style
            if (link.pageType == BettingTier.values()[3]) return CardKind.Style.Standard
        }
        return null
    }
}
