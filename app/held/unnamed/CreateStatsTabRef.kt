/*
 * Wraps createStatsTab of one MatchPageViewModelHelper as a two-argument function object, usable
 * wherever a (MatchPageData?, Boolean) -> MatchPageTab<*> function is expected. The super
 * constructor records the receiver, owner class, name and JVM signature for reflection.
 */
package unnamed

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

internal class CreateStatsTabRef(
    matchPageViewModelHelper: MatchPageViewModelHelper
) : FunctionReferenceImpl(
    /* arity = */ 2,
    /* receiver = */ matchPageViewModelHelper,
    /* owner = */ MatchPageViewModelHelper::class.java,
    /* name = */ "createStatsTab",
    /* signature = */ "createStatsTab(" +
        "Lcom/nornera/mobile/kmm/sportsdata/sdl/feed/match/page/domain/model/MatchPageData;" +
        "Z)Lcom/nornera/mobile/kmm/" +
        "sportsdata/api/match/page/presentation/model/tabs/MatchPageTab;",
    /* flags = */ 0
), Function2<MatchPageData?, Boolean, MatchPageTab<*>> {
    /**
     * Forwards both arguments to callCreateStatsTab, with the stored receiver cast back to the
     * helper.
     */
    override fun invoke(p1: MatchPageData?, p2: Boolean): MatchPageTab<*> =
        MatchPageViewModelHelper.callCreateStatsTab(this.receiver as MatchPageViewModelHelper, p1, p2)
}
