/*
 * Fetches the betting list for the currently selected edition and current locale, both read again
 * on every fetchStatus call.
 */
package unnamed

class EditionScopedFetch(
    private val repository: EditionRemoteApi,
    private val editionState: Config2,
    private val localeProvider: LocaleProvider,
) : BettingStatusChecker() {
    override suspend fun fetchStatus(): KBResult<BettingListResponse> {
        val locale = localeProvider.get()
        val edition = editionState.state().value.selected
        return repository.getBettingList(edition, locale)
    }
}
