package unnamed

/** A player stats category's row on the competition page (the reader takes no player stats yet: none is made). */
object PlayerStatsItemFactory : (Nothing) -> PageItem {
    override fun invoke(stat: Nothing): PageItem = stat
}
