/*
 * Wraps MatchSectionBuilder's key-events tab builder as a two-argument function value bound to one
 * builder instance, for use wherever a (MatchInfo, Boolean) -> MatchPageTab is expected.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl
internal class CreateKeyEventsTabFunction(sectionBuilder: MatchSectionBuilder) :
    FunctionReferenceImpl(
        2,
        sectionBuilder,
        MatchSectionBuilder::class.java,
        "createKeyEventsTab",
        "createKeyEventsTab(Lcom/nornera/mobile/kmm/sportsdata/sdl/feed/match/page/domain/model/MatchPageData;Z)Lcom/nornera/mobile/kmm/sportsdata/api/match/page/presentation/model/tabs/MatchPageTab;",
        0
    ), (MatchInfo, Boolean) -> MatchPageTab {
    override operator fun invoke(matchInfo: MatchInfo, flag: Boolean): MatchPageTab {
        // Delegates to the static builder, passing the bound receiver first.
        return MatchSectionBuilder.buildKeyEvents(
            receiver as MatchSectionBuilder,
            matchInfo,
            flag
        )
    }
}
