/*
 * Wraps a bound reference to MatchSectionBuilder.createStandingsTab as a two-argument function, so
 * the builder's method can be passed wherever a Function2 is expected.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl
internal class CreateStandingsTabFunction(receiver: MatchSectionBuilder) :
    FunctionReferenceImpl(2, receiver, MatchSectionBuilder::class.java, "createStandingsTab", "createStandingsTab(Lcom/nornera/mobile/kmm/sportsdata/sdl/feed/match/page/domain/model/MatchPageData;Z)Lcom/nornera/mobile/kmm/sportsdata/api/match/page/presentation/model/tabs/MatchPageTab;", 0),
    Function2<MatchPageData, Boolean, Any> {
    /**
     * Casts the stored receiver back to the builder and forwards both arguments unchanged.
     */
    override fun invoke(p1: MatchPageData, p2: Boolean): Any = (receiver as MatchSectionBuilder).createStandingsTab(p1, p2)
}
