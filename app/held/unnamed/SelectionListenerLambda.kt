/*
 * Forwards each comments update state to the fragment's live indicator, if it currently has one.
 */
package unnamed

class SelectionListenerLambda(val fragment: ConversationFragment) :
    LambdaImpl(1), Function1<CommentsUpdateState, Unit> {

    override fun invoke(state: CommentsUpdateState) {
        fragment.liveIndicator?.applyIndicatorType(state)
    }
}
