/*
 * Function reference object that binds a MatchPageViewModelHelper as its receiver and exposes a
 * two-argument call over match data and a flag.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl
class CreateLineUpTabReference(
    helper: MatchPageViewModelHelper,
) : FunctionReferenceImpl(
    arity = 2,
    receiver = helper,
    owner = MatchPageViewModelHelper::class.java,
    name = "createLineUpTab",
    signature = "createLineUpTab(Lcom/nornera/mobile/kmm/sportsdata/sdl/feed/match/page/domain/model/MatchPageData;Z)Lcom/nornera/mobile/kmm/sportsdata/api/match/page/presentation/model/tabs/MatchPageTab;",
    flags = 0,
),
    Function2<MatchInfo, Boolean, Any?> {
    /**
     * Casts the stored receiver back to the helper and forwards both arguments to buildLineups,
     * returning its result unchanged.
     */
    override fun invoke(p1: MatchInfo, p2: Boolean): Any? {
        return MatchPageViewModelHelper.buildLineups(
            this.receiver as MatchPageViewModelHelper,
            p1,
            p2,
        )
    }
}
