/*
 * Adds the injuries and suspensions block to a screen builder. It looks up this item's screen
 * state in the shared content map, then emits sections in a fixed order: a header, team A's title
 * and missing players, team B's title and missing players, a button, and a rounded end.
 */
package unnamed

class SuspensionsSectionBuilder(
    private val state: ContentStateHolder2,
    private val key: PageItem
) : (ScreenBuilder) -> Unit {
    /**
     * Throws if no map entry matches the key with a ScreenState2 value, because firstNotNullOf
     * needs a non-null result; the casts also throw on other types.
     */
    override fun invoke(gb: ScreenBuilder) {
        (state.contentState as SerializableMap).entries.firstNotNullOf { (entryKey, value) ->
            if (entryKey == key) {
                value as? ScreenState2
            } else {
                null
            }
        }.let { scren ->
            val state = scren.stateHolder as PageItem.InjuriesAndSuspensions
            val teamA = state.teamA
            val teamB = state.teamB
            // Every section id starts with both team uuids, which keeps ids apart for different
            // team pairs.
            val section = "injuriesAndSuspensions ${teamA.uuid.value} ${teamB.uuid.value}"
            gb.section("$section title", composable = InjuryComposables.iconContent)
            gb.section("$section title ${teamA.displayName}", composable = ContentSlotLambda2(state))
            LineupsContent.renderLineups(gb, state.teamAMissing, true, section, true)
            gb.section("$section title ${teamB.displayName}", composable = CardImageComposable(state))
            LineupsContent.renderLineups(gb, state.teamBMissing, false, section, true)
            gb.section("$section button", composable = MatchLineupsContent(scren))
            gb.section("$section rounded end", composable = InjuryComposables.dividerContent)
        }
    }

}
