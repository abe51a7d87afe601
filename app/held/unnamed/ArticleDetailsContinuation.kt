/*
 * Fetches one article's details for an edition and builds its article card. invoke passes an error
 * result back unchanged and hands success data to process, which maps the article into common card
 * data, builds editorial blocks from the split body, adds betting disclaimers and offers, then
 * tracks the finished card before returning it.
 */
package unnamed

import com.nornera.mobile.kmm.core.edition.model.Edition

class ArticleDetailsContinuation(
  private val repository: GetRegularArticleDetailsFromApi,
  private val request: ContentId,
  private val edition: Edition?,
) {
  suspend operator fun invoke(): FetchResult {
    val result = repository.articleApi.getArticleDetails(
      edition = edition,
      id = request.id,
    )
    // Success data must be an ArticleDetailQueryData whose value is an ArticleQuery.Article2, or a
    // cast throws.
    return when (result) {
      is FetchResult.Error -> result
      is FetchResult.Success<*> ->
        repository.articleCardScreen.process(result.data as ArticleDetailQueryData)
    }
  }

  private fun ArticleCardScreen.process(
    data: ArticleDetailQueryData,
  ): FetchResult.Success<ArticleDetails.ArticleCard> {
    val article = data.value as ArticleQuery.Article2
    val pageInfo = data.pageInfoFragment
    val articleScreen = with(article) {
      ArticleCommonData(
        articleId = this.id,
        publishDate = publishTime,
        headline = headline,
        summary = teaser,
        disqusThreadId = disqusThreadId,
        commentsAllowed = this.settings.commentsAllowed,
        articleMediaContent = media?.articleMediaFragment,
        url = pageInfo.url.orEmpty(),
        images = pageInfo.socialImageFragment,
        tags = tags.map { it.tagFragment },
        authors = authors.map { it.authorFragment },
        viewsCount = data.mostReadWidgetFragment,
      )
    }.let { settings.map(it) }

    // The body is cut at the first mobile advert placeholder.
    val bodyParts = article.body?.split(
      "<script type=\"application/json\" data-placement=\"mobile-advert\">" +
        "{\"type\":\"mobile-advert\",\"data\":{}}</script>",
      limit = 2,
      ignoreCase = false,
    ) ?: CardStyleDefault
    // With limit = 2 the split keeps at most two pieces: the text before the first placeholder and
    // all text after it. For example, "aXbXc" split on X gives "a" and "bXc". With no placeholder,
    // the whole body stays as one piece.
    val advertisements = feedRepository.createBlocks(pageInfo.url, bodyParts)
    // Disclaimers are built only for BETTER_COLLECTIVE_BETTING articles. They stay null when no
    // betting-config edition has the selected edition's id.
    val bettingDisclaimers = if (article.type == ArticleType.BETTER_COLLECTIVE_BETTING) {
      (editionRepository.selectedEdition().value as EditionState).edition.id
        .let { selectedEdition ->
          configRepository.bettingConfig().editions.find { it.id == selectedEdition }
        }?.let { edition ->
          BettingDisclaimers(
            textFooter = edition.textFooter,
            textHeader = edition.textHeader,
          )
        }
    } else {
      null
    }
    // Offers check a different type, BETTING, so a BETTER_COLLECTIVE_BETTING article gets false
    // here.
    val isBettingArticle = article.type == ArticleType.BETTING
    val offerAds = offerProvider.offersFor(isBettingArticle)

    return FetchResult.Success(
      ArticleDetails.ArticleCard(
        card = articleScreen,
        editorialBlocks = advertisements,
        bettingDisclaimers = bettingDisclaimers,
        offerAdvertisements = offerAds,
      ).also { repository.articleTracker.track(it, pageInfo) },
    )
  }
}
