/*
 * Wraps MatchPageViewModelHelper's createLineUpTab as a two-argument function. Invoking it passes
 * the match info and the flag to buildLineups, with the helper given to the constructor, held in
 * receiver, as the first argument.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl
class LineUpTabFunction2(matchPageViewModelHelper: MatchPageViewModelHelper) :
    FunctionReferenceImpl(
        2,
        matchPageViewModelHelper,
        MatchPageViewModelHelper::class.java,
        "createLineUpTab",
        "createLineUpTab(Lcom/nornera/mobile/kmm/sportsdata/sdl/feed/match/page/domain/model/MatchPageData;Z)Lcom/nornera/mobile/kmm/sportsdata/api/match/page/presentation/model/tabs/MatchPageTab;",
        0
    ), Function2<MatchInfo, Boolean, Any?> {

    override fun invoke(p1: MatchInfo, p2: Boolean): Any? {
        return MatchPageViewModelHelper.buildLineups(receiver as MatchPageViewModelHelper, p1, p2)
    }
}
