package unnamed

import com.nornera.mobile.kmm.core.edition.model.Edition

/**
 * Fetcher wrapper that selects and delegates to the appropriate fetcher based on the view card kind.
 *
 * When no edition is given, the currently selected edition is used.
 *
 * @param firstSource Fetcher for DEFAULT view card kind.
 * @param secondSource Fetcher for VIDEO view card kind.
 * @param thirdSource Fetcher for LIVE view card kind.
 * @param editionState Source of the currently selected edition.
 */
internal class ModeDispatchingFetcher(
    private val firstSource: DefaultCardFetcher,
    private val secondSource: EditionFetcher,
    private val thirdSource: EditionResolver,
    private val editionState: Policy,
) : CardFetcher() {
    override suspend fun fetch(contentId: ContentId, cardKind: CardType.CardKind, edition: Edition?): FetchResult {
        // Without an edition, the selected one is used; the cast throws unless the state holds an
        // EditionSelection.
        return fetcherFor(cardKind).fetchArticle(contentId, edition ?: (editionState.state().value as EditionSelection).edition)
    }

    /**
     * This when is exhaustive, so adding a CardKind will not compile until a fetcher is mapped for
     * it.
     */
    private fun fetcherFor(cardKind: CardType.CardKind): FirebaseArticleFetcher = when (cardKind) {
        CardType.CardKind.DEFAULT -> firstSource
        CardType.CardKind.VIDEO -> secondSource
        CardType.CardKind.LIVE -> thirdSource
    }
}
