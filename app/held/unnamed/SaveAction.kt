/*
 * Stores the request's card with setSummaryMatchCards when the match is followed, and otherwise
 * with setMatchCards.
 */
package unnamed

class SaveAction(val owner: TeamMatchListStateHolder,
                 val request: FollowableMatch
) : () -> Unit {

    override fun invoke() {
        when (request.isFollowed) {
            true -> owner.store.setSummaryMatchCards(request.card)
            false -> owner.store.setMatchCards(request.card)
        }
    }
}
