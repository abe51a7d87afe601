/*
 * Declares the Apollo GraphQL object type "Venue" with three empty lists, as a static field.
 */
package unnamed

import com.apollographql.apollo3.api.ObjectType

object VenueDefinitions {
    @JvmField
    val venueDefinition = ObjectType(
        "Venue",
        emptyList(), emptyList(), emptyList()
    )
}
