/*
 * Adapts createLineUpTab to a two-argument function type, forwarding both arguments unchanged.
 */
package unnamed

class LineUpTabFunction(private val receiver: MatchSectionBuilder) :
    Function2<MatchPageData, Boolean, MatchPageTab> {
    override fun invoke(p1: MatchPageData, p2: Boolean): MatchPageTab {
        return receiver.createLineUpTab(p1, p2)
    }
}
