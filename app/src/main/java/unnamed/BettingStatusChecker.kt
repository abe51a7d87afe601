package unnamed

/**
 * BettingEditorialContentManager's check on refresh (the held EditionScopedFetch and
 * EditionArticleProvider extend another version of the name): betting content can be shown when the selected
 * edition has betting disclaimers in the remote config (`betting_disclaimers`), what the Betting tab lists.
 */
open class BettingStatusChecker(private val config: RemoteConfig, private val editions: EditionProvider) {
    open suspend fun canShowBetting(): Boolean {
        val code = editions.editionState().value.edition.code
        return config.bettingArticleDisclaimers.editions.any { it.code == code }
    }
}
