package unnamed

class LineupsEntryMapper(val lineups: List<MatchTeamLineup.SubstituteEntry>) : Function1<Int, Any> {
    override fun invoke(it: Int): Any {
        // An out-of-range index throws here before any type is returned.
        val entry: MatchTeamLineup.SubstituteEntry = lineups[it]
        // Every entry shares the same content type
        return "lineups Entry"
    }
}
