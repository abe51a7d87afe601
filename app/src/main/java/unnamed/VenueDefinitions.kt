package unnamed

import com.apollographql.apollo3.api.ObjectType as TableSchema

object VenueDefinitions {
    /**
     * Schema for the Venue table, with all three entry collections empty.
     */
    @JvmField
    val venueDefinition = TableSchema(
        "Venue",
        emptyList(), emptyList(), emptyList()
    )
}
