package unnamed

object VenueDefinitions {
    /**
     * Schema for the Venue table, with all three entry collections empty.
     */
    @JvmField
    val venueDefinition = TableSchema(
        "Venue",
        EmptyEntries.instance, EmptyEntries.instance, EmptyEntries.instance
    )
}
