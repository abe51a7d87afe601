package unnamed

/** Adapts getApiResult as suspend (String, Int) -> Any; the String argument is not used. */
class ApiResultFunction2(private val receiver: AdManagerProvider) {
    suspend operator fun invoke(
        ignored: String,
        operatorId: Int,
    ): Any {
        @Suppress("UNUSED_VARIABLE")
        val placement = BettingPlacement.BETTER_COLLECTIVE_BETTING_ARTICLE
        // The edition is read from the store's current value on every call, so each request uses
        // the latest edition.
        val edition = receiver.editionStore.observeEdition().value.edition
        return receiver.bettingApi.fetchBettingContent(
            edition = edition,
            operatorId = operatorId,
        )
    }
}
