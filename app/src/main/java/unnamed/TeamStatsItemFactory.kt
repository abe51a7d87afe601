package unnamed

/** A team stats category's row on the competition page (the reader takes no team stats yet: none is made). */
object TeamStatsItemFactory : (Nothing) -> PageItem {
    override fun invoke(stat: Nothing): PageItem = stat
}
