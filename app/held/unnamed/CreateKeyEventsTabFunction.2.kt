/*
 * Adapts MatchSectionBuilder.createKeyEventsTab into a bound two-argument function, so the
 * builder's method can be passed wherever a Function2 from MatchPageData and Boolean to
 * MatchPageTab is expected.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

class CreateKeyEventsTabFunction(receiver: MatchSectionBuilder) :
    FunctionReferenceImpl(2, receiver, MatchSectionBuilder::class.java, "createKeyEventsTab",
        "createKeyEventsTab(Lcom/nornera/mobile/kmm/sportsdata/sdl/feed/match/page/domain/model/MatchPageData;Z)Lcom/nornera/mobile/kmm/sportsdata/api/match/page/presentation/model/tabs/MatchPageTab;",
        0),
    Function2<MatchPageData, Boolean, MatchPageTab> {
    /**
     * Casts the stored receiver back to the builder on every call.
     */
    override fun invoke(p1: MatchPageData, p2: Boolean): MatchPageTab =
        (receiver as MatchSectionBuilder).createKeyEventsTab(p1, p2)
}
