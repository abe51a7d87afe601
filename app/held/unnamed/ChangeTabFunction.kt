/*
 * Wraps a MatchListPresenter as a one-argument function reference to changeTab, so invoking it
 * with a MatchListDay changes the presenter's tab.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl
class ChangeTabFunction(presenter: MatchListPresenter) :
    FunctionReferenceImpl(
        1,
        presenter,
        MatchListPresenter::class.java,
        "changeTab",
        "changeTab(Lcom/nornera/mobile/kmm/sportsdata/api/match/list/presentation/fiveday/model/MatchListDay;)V",
        0
    ),
    (MatchListDay) -> Unit {
    override fun invoke(day: MatchListDay) {
        (receiver as MatchListPresenter).changeTab(day)
    }
}
