/*
 * Exposes MatchPageTabFactory.createStandingsTab as a two-argument function object, so a caller
 * holding a generic (Any?, Any?) -> Any? can build the standings tab.
 */
package unnamed

class CreateStandingsTabRef(
    receiver: MatchPageTabFactory,
) : u97(
    2,
    receiver,
    MatchPageTabFactory::class.java,
    "createStandingsTab",
    "createStandingsTab(Lcom/nornera/mobile/kmm/sportsdata/sdl/feed/match/page/domain/model/MatchPageData;Z)Lcom/nornera/mobile/kmm/sportsdata/api/match/page/presentation/model/tabs/MatchPageTab;",
    0,
), (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Both casts throw ClassCastException if the arguments are not a MatchPageData and a
        // Boolean.
        val matchPageData = p1 as MatchPageData
        val booleanValue = p2 as Boolean
        return (receiver as MatchPageTabFactory).createStandingsTab(matchPageData, booleanValue)
    }
}
