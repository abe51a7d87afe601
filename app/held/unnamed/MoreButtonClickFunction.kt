/*
 * Wraps an onMoreButtonClick reference bound to a ScreenParams receiver. Invoking it picks a
 * handler by the runtime type of the receiver's strings, then calls onAction.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl
class MoreButtonClickFunction(screen: ScreenParams) :
    FunctionReferenceImpl(
        0,
        screen,
        ScreenParams::class.java,
        "onMoreButtonClick",
        "onMoreButtonClick()V",
        0
    ),
    () -> Unit {
    /**
     * Each matched type goes to a different collaborator: navigator, analytics or dispatcher, each
     * with its own Standings key.
     */
    override fun invoke() = with(receiver as ScreenParams) {
        // Other types route nowhere, but onAction below still runs after any branch.
        when (val strings = strings) {
            is PageType -> navigator.open(strings, StandingsRouter.Destination.Standings)
            is MatchListFilter -> analytics.track(strings, AnalyticsKeys.Event.MoreStandings)
            is StandingsLeague -> dispatcher.open(strings, TabSource.Kind.Standings)
        }
        onAction.invoke()
    }
}
