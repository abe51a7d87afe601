/*
 * Exposes MatchSectionBuilder.createCommentsTab as a two-argument function object, so code
 * expecting a (MatchInfo, Boolean) -> Any can build the comments tab from match data.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl
/**
 * The arity 2 and the name and signature strings describe the referenced method for reflection.
 * The receiver stored here is the object that invoke casts and calls.
 */
class CommentsTabCreator(receiver: MatchSectionBuilder) : FunctionReferenceImpl(
    2,
    receiver,
    MatchSectionBuilder::class.java,
    "createCommentsTab",
    "createCommentsTab(Lcom/nornera/mobile/kmm/sportsdata/sdl/feed/match/page/domain/model/MatchPageData;Z)Lcom/nornera/mobile/kmm/sportsdata/api/match/page/presentation/model/tabs/MatchPageTab;",
    0
), (MatchInfo, Boolean) -> Any {
    /**
     * hasAccess is ignored, so only matchInfo reaches createCommentsTab; receiver must be a
     * MatchSectionBuilder.
     */
    override fun invoke(matchInfo: MatchInfo, hasAccess: Boolean): Any {
        return (receiver as MatchSectionBuilder).createCommentsTab(matchInfo)
    }
}
