package unnamed

object MatchPageStandingsHolder {
    /**
     * Created once with the object and shared by every reader.
     */
    val matchPageStandings = TableSchema("MatchPageStandings", emptyList(), emptyList(), emptyList())
}
