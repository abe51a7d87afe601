/*
 * One function object whose behaviour depends on kind. With 0, it reads an option item's category
 * name from a ListState. With 1, it emits a head-to-head page section into a Renderable scope.
 * With any other value, it tests a StatsSchema against a competition name captured as an optional
 * String.
 */
package unnamed

class DispatchingLambda(private val captured: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // p1 must be an Int index, and the element at that index must be an OptionItem, or the
            // cast throws.
            0 -> with(captured as ListState) { (this.get(p1 as Int) as OptionItem).category.name }
            1 -> {
                val item = captured as PageItem
                val scope = p1 as Renderable
                val data = (item as PageItem.HeadToHead).data
                // Every section key below is derived from this key, which is built from both team
                // ids, so different matchups get distinct keys.
                val key = ItemKeys.join("headToHead", data.teamA.team.id, data.teamB.team.id, "")
                scope.renderWith(KeyStrings.append(key, " title"), "title", PageComposables.emptyContent)

                scope.renderWith(
                    key + " crests",
                    "headToHead crests",
                    ComposableLambda5(-2124943479, PlayerRowContent(data), true)
                )

                scope.renderWith(
                    key + " summary",
                    "headToHead summary",
                    ComposableLambda5(1864389288, BottomNavContent(data), true)
                )

                val calculateFirstVisibleIndex = MatchKeySelector(key, 1)
                val calculateLastVisibleIndex = ContentTypeSelector(2)
                val matches = data.matches
                // Emits one entry per match, keyed and typed per match by the two selectors above.
                scope.renderAt(
                    matches.size,
                    MatchItemKey(matches, calculateFirstVisibleIndex),
                    MatchItemContentType(matches, calculateLastVisibleIndex),
                    ComposableLambda5(-632812321, MatchItemContent(matches), true)
                )

                scope.renderWith(key + " spacer", content = PageComposables.loadingContent)
                scope.renderWith(
                    key + " stats",
                    "headToHead stats",
                    ComposableLambda5(1253120230, GamesOverTwoGoalsContent(data), true)
                )
                Unit
            }

            else -> with(captured as String?) { p1 as StatsSchema; this == null || p1.competitionName == this }
        }
    }
}
